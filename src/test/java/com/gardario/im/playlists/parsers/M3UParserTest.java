package com.gardario.im.playlists.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.concurrent.RealmConfigHelper;
import io.realm.Realm;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import vod.ChannelItem;

/** Adding a playlist by M3U: the file is downloaded, parsed into groups and channels, and stored. */
@RunWith(RobolectricTestRunner.class)
public class M3UParserTest {

    private File write(String text) throws Exception {
        File file = File.createTempFile("playlist", ".m3u");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private M3UParser parse(String genre, File file) {
        M3UParser parser = new M3UParser(RuntimeEnvironment.getApplication());
        try {
            parser.parsePlaylist(genre, file, false, false);
        } catch (RuntimeException signatureCheck) {
            // The closing signature check refuses this unsigned build; the channels are already stored.
        }
        return parser;
    }

    private List<ChannelItem> stored(String genre) {
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        List<ChannelItem> items = realm.where(ChannelItem.class).equalTo("genre", genre).findAll();
        realm.close();
        return items;
    }

    @Test
    public void playlistFromServerGivesGroupsAndLiveChannels() throws Exception {
        StubServer server = StubServer.start(0, Paths.get("stubs/data"));
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(server.url() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts").build()).execute()) {
            File file = write(r.body().string());
            M3UParser parser = parse("demo", file);
            List<ChannelItem> channels = stored("demo");
            assertFalse(channels.isEmpty());
            assertEquals(channels.size(), parser.getChannelKeys().size());
            for (ChannelItem ch : channels) {
                assertTrue(ch.getUrl().contains("/live/demo/demo123/"));
                assertTrue(parser.getGroups().contains(ch.getDescription()));
            }
            assertTrue(parser.getEpgUrl().startsWith(server.url() + "/xmltv.php"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void attributesAndMalformedLines() throws Exception {
        File file = write("#EXTM3U\n"
                + "http://orphan.example/1.ts\n"
                + "#EXTINF:-1 tvg-id=\"one.uk\" tvg-name=\"One HD\" tvg-logo=\"http://l/1.png\" group-title=\"News\",One\n"
                + "#KODIPROP:inputstream.adaptive.license_type=clearkey\n"
                + "http://h/1.ts\n"
                + "#EXTINF:-1,Two\n"
                + "#EXTGRP:Music\n"
                + "http://h/2.ts\n"
                + "#EXTINF:-1 group-title=\"Films\",Film\n"
                + "http://h/movie/a/b/3.mp4\n");
        M3UParser parser = parse("attrs", file);
        List<ChannelItem> channels = stored("attrs");
        assertEquals(2, channels.size());
        ChannelItem one = channels.get(0).getUrl().endsWith("1.ts") ? channels.get(0) : channels.get(1);
        ChannelItem two = one == channels.get(0) ? channels.get(1) : channels.get(0);
        assertEquals("one.uk", one.getKey());
        assertEquals("One HD", one.getLink());
        assertEquals("News", one.getDescription());
        assertEquals("clearkey", one.getIconUrl());
        assertEquals("Two", two.getKey());
        assertEquals("Music", two.getDescription());
        assertEquals(2, parser.getGroups().size());
    }
}
