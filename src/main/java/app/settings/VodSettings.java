package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;

import java.util.List;
import java.util.function.Consumer;

import api.AppSettings;
import api2.EmbyApi;
import api2.ResultListener;
import app.adapter.ServerListAdapter;
import app.adapter.ServerListAdapter2;
import app.adapter.VodSourceAdapter;
import app.concurrent.RealmConfigHelper;
import app.iptv.PlexImporter;
import io.realm.Realm;
import loader.ChannelGroupLoader;
import vod.MediaServer;
import vod.Track;
import vod.VodItem2;
import vod.VodSource;

/**
 * The movies and series page's sources: a Plex or Emby sign-in lists the account's servers on the
 * page (ServerListAdapter2 for Plex, ServerListAdapter for Emby), an added server's movies and series
 * are imported into the store and it is kept as a VodSource (ChannelGroupLoader); the saved sources
 * (VodSourceAdapter) are updated or deleted from their menu, and one is the movies screen's default.
 */
public class VodSettings implements ResultListener {
    private final Context context;
    private final RecyclerView options;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The Emby Connect user signed in, whose servers are listed. */
    private String connectUserId;

    public VodSettings(Context context, RecyclerView options) {
        this.context = context;
        this.options = options;
    }

    private interface Job<T> {
        T run() throws Exception;
    }

    /** Runs the job off the main thread, then hands its result to done, or shows its failure. */
    private <T> void background(Job<T> job, Consumer<T> done) {
        new Thread(() -> {
            try {
                T result = job.run();
                main.post(() -> done.accept(result));
            } catch (Exception e) {
                main.post(() -> toast(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        }).start();
    }

    private void toast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    private void ask(String title, boolean secret, Consumer<String> answer) {
        EditText input = new EditText(context);
        if (secret) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer.accept(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The sign-in's address, user name and password, in turn. */
    private void askSignIn(String service, SignIn signIn) {
        ask(service + " sign-in address", false, address -> ask("Username or email", false,
                user -> ask("Password", true, password -> signIn.with(address, user, password))));
    }

    private interface SignIn {
        void with(String address, String user, String password);
    }

    public void addPlex() {
        askSignIn("Plex", (address, user, password) -> background(() -> PlexImporter.signIn(address, user, password),
                servers -> options.setAdapter(new ServerListAdapter2(servers, ChannelGroupLoader.loadGroups(context, null), context, this))));
    }

    public void addEmby() {
        askSignIn("Emby Connect", (address, user, password) -> background(() -> {
            org.json.JSONObject signIn = EmbyApi.signIn(address, user, password);
            connectUserId = signIn.getJSONObject("User").getString("Id");
            return EmbyApi.body(EmbyApi.create(address).getServices(signIn.getString("AccessToken"), connectUserId));
        }, servers -> options.setAdapter(new ServerListAdapter(servers, ChannelGroupLoader.loadGroups(context, null), context, this))));
    }

    public void manageSources() {
        options.setAdapter(new VodSourceAdapter(ChannelGroupLoader.loadGroups(context, null), context, this));
    }

    /** The saved sources to pick from, the current default checked; the pick is stored by nickname. */
    public void changeDefaultSource() {
        List<VodSource> sources = ChannelGroupLoader.loadGroups(context, null);
        String[] names = new String[sources.size()];
        int current = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = sources.get(i).getChannelId();
            if (names[i].equals(AppSettings.preferences.getString(ChannelGroupLoader.DEFAULT_SOURCE_KEY, null))) {
                current = i;
            }
        }
        new AlertDialog.Builder(context).setTitle(R.string.change_default_movies_and_series_source)
                .setSingleChoiceItems(names, current, (dialog, which) -> {
                    AppSettings.preferences.edit().putString(ChannelGroupLoader.DEFAULT_SOURCE_KEY, names[which]).apply();
                    dialog.dismiss();
                }).show();
    }

    /** Imports the source's movies and series (Plex or Emby by its flag), then shows the counts. */
    private void update(VodSource source) {
        background(() -> source.isLive() ? new PlexImporter(context).importSource(source) : EmbyApi.importLibrary(source),
                counts -> toast(source.getChannelId() + ": " + counts[0] + " movies, " + counts[1] + " series"));
    }

    /** A listed server's Add: kept as a source (Plex: updateStream, Emby: the token exchange), then imported. */
    @Override
    public void onRefreshed(MediaServer server) {
        boolean plex = options.getAdapter() instanceof ServerListAdapter2;
        background(() -> {
            VodSource source = new VodSource();
            if (plex) {
                source.updateStream(server.getName(), server.getUrl(), server.getAccessKey(), server.getRemoteAddress(), server.getPlatform());
            } else {
                source = EmbyApi.exchange(server, connectUserId);
            }
            return source;
        }, source -> {
            List<VodSource> sources = ChannelGroupLoader.loadGroups(context, null);
            sources.add(source);
            ChannelGroupLoader.saveGroups(sources);
            update(source);
            manageSources();
        });
    }

    /** A listed server's Check: whether its address answers. */
    @Override
    public void onLoaded(MediaServer server) {
        background(() -> {
            new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.getUrl()).build()).execute().close();
            return server.getName() + " answers";
        }, this::toast);
    }

    /** A saved source's Force Update. */
    @Override
    public void onFailed(VodSource source) {
        update(source);
    }

    /** A saved source's Delete: it leaves the saved sources, its movies and series the store. */
    @Override
    public void onPageChanged(int position) {
        List<VodSource> sources = ChannelGroupLoader.loadGroups(context, null);
        String alias = sources.remove(position).getChannelId();
        ChannelGroupLoader.saveGroups(sources);
        try (Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig())) {
            realm.executeTransaction(r -> {
                r.where(VodItem2.class).equalTo("language", alias).findAll().deleteAllFromRealm();
                r.where(Track.class).equalTo("image", alias).findAll().deleteAllFromRealm();
            });
        }
        manageSources();
    }
}
