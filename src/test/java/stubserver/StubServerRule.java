package stubserver;

import java.nio.file.Paths;

import org.junit.rules.ExternalResource;

/** The stub server on a free port of this machine around each test, on the files in stubs/data. */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Exception {
        server = StubServer.start(0, Paths.get("stubs/data"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String url() {
        return server.url();
    }

    /** The stub's Xtream account (user demo) as a playlist titled Home, not stored yet. */
    public app.config.PlaylistEntry homePlaylist() {
        app.config.PlaylistEntry home = new app.config.PlaylistEntry();
        home.setTitle("Home");
        home.setReady(true);
        home.setUrl(url());
        home.setUsername("demo");
        home.setPassword("demo123");
        return home;
    }
}
