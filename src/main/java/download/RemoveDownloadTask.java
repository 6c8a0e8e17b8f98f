package download;

import android.content.Context;
import android.os.AsyncTask;

import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

import logging.AppLog;

/**
 * Deletes a download that was written to a NAS share: the file name in the record's folder of the
 * share on the host, signed in with the record's user (anonymous when it has none). True when it is gone.
 */
public class RemoveDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private final Context context;
    private final String host;
    private final String share;
    private final String user;
    private final String password;
    private final String domain;
    private final String path;
    private final String fileName;

    public RemoveDownloadTask(Context context, String host, String share, String user, String password, String domain, String path, String fileName) {
        this.context = context;
        this.host = host;
        this.share = share;
        this.user = user;
        this.password = password;
        this.domain = domain;
        this.path = path;
        this.fileName = fileName;
    }

    @Override
    protected Boolean doInBackground(String... unused) {
        try (SMBClient client = new SMBClient(); Connection connection = client.connect(host)) {
            Session session = connection.authenticate(user == null || user.isEmpty() ? AuthenticationContext.anonymous()
                    : new AuthenticationContext(user, password == null ? new char[0] : password.toCharArray(), domain));
            try (DiskShare disk = (DiskShare) session.connectShare(share)) {
                String file = path == null || path.isEmpty() ? fileName : path + "\\" + fileName;
                if (disk.fileExists(file)) disk.rm(file);
                return !disk.fileExists(file);
            }
        } catch (Exception e) {
            AppLog.log("remove download: " + e.getMessage());
            return Boolean.FALSE;
        }
    }
}
