/*
 * Runs the app's NAS operations through smbj against a local samba server that a shell script
 * starts once for the class. The operations are listing shares over the server-service RPC,
 * listing folders and files, reading a video, creating and deleting a file, and sending the app's
 * own tree-connect message. login() connects and authenticates a session, and open() builds on it
 * to connect the share named by an SmbPath. The last tests check SmbPath parsing and joining
 * offline, and that a wrong password or an unknown share fails with the expected NT status.
 */
package common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mserref.NtStatus;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2Dialect;
import com.hierynomus.mssmb2.SMB2Packet;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ja.TreeConnectRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The NAS jobs against Debian's samba (tools/smb-server.sh: share "media" on 127.0.0.1:4450, user
 * demo/demo123) through smbj, which the app's SMB imports stand for, with paths built by SmbPath.
 * Under Robolectric, as in the app: smbj's config reads Android's system properties when it finds them.
 */
@RunWith(RobolectricTestRunner.class)
public class SmbShareTest {

    /**
     * The port passed to every connect.
     */
    static final int PORT = 4450;

    @BeforeClass
    public static void startServer() throws Exception {
        // waitFor blocks until the script exits, so it has to return once the server is running; a
        // non-zero exit fails every test in the class.
        Process server = new ProcessBuilder("bash", "tools/smb-server.sh").inheritIO().start();
        assertEquals("tools/smb-server.sh", 0, server.waitFor());
    }

    private static Session login(SMBClient client, String password) throws Exception {
        Connection connection = client.connect("127.0.0.1", PORT);
        // The empty string is the domain; a rejected password makes authenticate throw
        // SMBApiException.
        return connection.authenticate(new AuthenticationContext("demo", password.toCharArray(), ""));
    }

    private static DiskShare open(SMBClient client, SmbPath path) throws Exception {
        // Each call logs in afresh and connects only the share part of the path.
        return (DiskShare) login(client, "demo123").connectShare(path.getShare());
    }

    @Test
    public void listsSharesThenFoldersAndFiles() throws Exception {
        try (SMBClient client = new SMBClient()) {
            Session session = login(client, "demo123");
            List<String> shares = new ArrayList<>();
            // The SRVSVC transport over the session returns level-1 share info, whose net names
            // are the share names.
            for (NetShareInfo1 share : new ServerService(SMBTransportFactories.SRVSVC.getTransport(session)).getShares1()) {
                shares.add(share.getNetName());
            }
            assertTrue(shares.toString(), shares.contains("media"));

            List<String> folders = new ArrayList<>();
            List<String> files = new ArrayList<>();
            DiskShare share = (DiskShare) session.connectShare("media");
            for (FileIdBothDirectoryInformation entry : share.list("")) {
                // Skips entries starting with a dot, which covers the "." and ".." entries of the
                // listing.
                if (entry.getFileName().startsWith(".")) continue;
                // The directory bit in the attribute mask decides between folder and file.
                boolean folder = EnumWithValue.EnumUtils.isSet(entry.getFileAttributes(), FileAttributes.FILE_ATTRIBUTE_DIRECTORY);
                (folder ? folders : files).add(entry.getFileName());
            }
            // Sorted because the server's listing order is not fixed.
            Collections.sort(folders);
            assertEquals(List.of("Movies", "Series"), folders);
            assertTrue(files.contains("notes.txt"));
            // The pattern form lists only .mp4 files in Movies.
            assertEquals("clip.mp4", share.list("Movies", "*.mp4").get(0).getFileName());
        }
    }

    /** The app's own SMB2 TREE_CONNECT message, built from an SmbPath, as the server reads it. */
    private static long treeConnect(Session session, String unc) throws Exception {
        // The dialect negotiated on this connection is needed to encode the request.
        SMB2Dialect dialect = session.getConnection().getNegotiatedProtocol().getDialect();
        // Waits up to 10 seconds for the reply and throws TimeoutException otherwise.
        SMB2Packet reply = session.<SMB2Packet>send(new TreeConnectRequest(dialect, SmbPath.parse(unc), session.getSessionId())).get(10, TimeUnit.SECONDS);
        // Returns the header's raw status code, so a refused share comes back as a value to
        // compare instead of an exception.
        return reply.getHeader().getStatusCode();
    }

    @Test
    public void connectsToAShareWithTheAppsTreeConnectRequest() throws Exception {
        try (SMBClient client = new SMBClient()) {
            Session session = login(client, "demo123");
            // An existing share gives success, and an unknown one gives BAD_NETWORK_NAME in the
            // header.
            assertEquals(NtStatus.STATUS_SUCCESS.getValue(), treeConnect(session, "//127.0.0.1/media"));
            assertEquals(NtStatus.STATUS_BAD_NETWORK_NAME.getValue(), treeConnect(session, "//127.0.0.1/nothing"));
        }
    }

    @Test
    public void opensAVideoForPlayback() throws Exception {
        // SmbPath splits the server, the share and the path within the share; open() uses the
        // share, and openFile uses the rest.
        SmbPath video = SmbPath.parse("//127.0.0.1/media/Movies/clip.mp4");
        try (SMBClient client = new SMBClient(); DiskShare share = open(client, video);
             File file = share.openFile(video.getPath(), EnumSet.of(AccessMask.GENERIC_READ), null,
                     SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null);
             InputStream in = file.getInputStream()) {
            // Reads the whole file and compares it byte for byte with the local file in
            // stubs/data/media.
            byte[] played = in.readAllBytes();
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/media/clip.mp4")), played);
            // In an MP4 file, bytes 4 to 7 hold the "ftyp" box type, so the data read is a real
            // video header.
            assertEquals("ftyp", new String(played, 4, 4));
        }
    }

    @Test
    public void deletesAFile() throws Exception {
        // The backslash UNC form parses the same as the slash form.
        SmbPath folder = SmbPath.parse("\\\\127.0.0.1\\media\\Series");
        // nanoTime keeps the scratch name unique across runs, so FILE_CREATE, which refuses an
        // existing file, does not meet a leftover.
        SmbPath scratch = new SmbPath(folder, "old-" + System.nanoTime() + ".ts");
        try (SMBClient client = new SMBClient(); DiskShare share = open(client, folder)) {
            try (File file = share.openFile(scratch.getPath(), EnumSet.of(AccessMask.GENERIC_WRITE), null,
                    SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_CREATE, null);
                 OutputStream out = file.getOutputStream()) {
                // One byte is written, and the inner try closes the handle before the existence
                // check and the delete.
                out.write(new byte[]{0x47});
            }
            assertTrue(share.fileExists(scratch.getPath()));
            share.rm(scratch.getPath());
            assertFalse(share.fileExists(scratch.getPath()));
            // The other file in the folder survives the delete.
            assertTrue(share.fileExists("Series\\stream.ts"));
        }
    }

    @Test
    public void pathsAreBuiltWithBackslashes() {
        SmbPath path = SmbPath.parse("//nas/media/Movies/2024/clip.mp4");
        assertEquals("nas", path.getServer());
        assertEquals("media", path.getShare());
        // Forward slashes in the input become backslashes in getPath() and in the UNC form.
        assertEquals("Movies\\2024\\clip.mp4", path.getPath());
        assertEquals("\\\\nas\\media\\Movies\\2024\\clip.mp4", path.toUncString());
        // A relative child written with slashes is joined under the parent's path with
        // backslashes.
        assertEquals("Movies\\a\\b", new SmbPath(SmbPath.parse("\\\\nas\\media\\Movies"), "a/b").getPath());
        // A path with only a server prints as just that server.
        assertEquals("\\\\nas", SmbPath.parse("\\\\nas").toUncString());
        try {
            // Joining a child under a path built from a bare name is expected to throw
            // IllegalArgumentException.
            new SmbPath(new SmbPath("nas"), "x");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        try (SMBClient client = new SMBClient()) {
            // fail() is reached only if the password is accepted; its AssertionError is not caught
            // by the SMBApiException handler.
            login(client, "wrong");
            fail();
        } catch (SMBApiException e) {
            assertEquals(NtStatus.STATUS_LOGON_FAILURE, e.getStatus());
        }
    }

    @Test
    public void missingShareIsRefused() throws Exception {
        try (SMBClient client = new SMBClient()) {
            // The login succeeds, and the tree connect for the unknown share throws with
            // STATUS_BAD_NETWORK_NAME.
            open(client, SmbPath.parse("//127.0.0.1/nothing"));
            fail();
        } catch (SMBApiException e) {
            assertEquals(NtStatus.STATUS_BAD_NETWORK_NAME, e.getStatus());
        }
    }
}
