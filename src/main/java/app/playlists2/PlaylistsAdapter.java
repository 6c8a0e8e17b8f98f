/*
 * Shows each stored playlist as a RecyclerView row with its title, last-updated date and a type
 * label, and a tap on the row opens a popup menu whose choice decides what happens next. Menu
 * choices either hand the entry to the view model, editor or singleton updater, or open an info
 * dialog. The Info path writes the shared playlistName field before calling showAccountDialog,
 * because that dialog's Realm counts filter on it. Non-Stalker entries first run AccountInfoTask,
 * which POSTs credentials through fetchAccountInfo off the UI thread and then passes the parsed
 * JSON to the same dialog.
 */
package app.playlists2;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.InfaApplication;
import com.gardario.im.playlists.adapters.PlaylistsManagerAdapter$IOException;

import app.concurrent.DialogFactory;

import app.config.PlaylistEntry;

import api.AppSettings;
import api.BooksViewModel;

import app.playlists.PlaylistUpdater;
import app.playlists.PlaylistsDialogController;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import vod.ChannelItem;
import vod.EpgProgram;
import vod.Track;
import vod.VodItem2;

import flags.DebugFlags;
import resources.ResourceText;

import org.json.JSONException;
import org.json.JSONObject;

import tv.lanmevia.styles.ImMenuItem;

public class PlaylistsAdapter extends RecyclerView.Adapter
{
    private final List<PlaylistEntry> playlists;
    private final Context context;
    private final Realm realm;
    private AppSettings settings;
    private BooksViewModel playlistActions;
    private PlaylistsDialogController playlistEditor;
    /**
     * Day/month/year pattern used only by bindPlaylist for the "Last Updated" subtext.
     */
    private SimpleDateFormat dateFormat  = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Set by the Info menu branch just before showAccountDialog runs, which uses it as the filter
     * value for every Realm count and the PlaylistEntry lookup; it is a different variable from
     * the playlistName parameters that shadow it in the menu methods.
     */
    private String playlistName = "";

    public class PlaylistViewHolder extends RecyclerView.ViewHolder
    {
        public ImMenuItem menuItem;

        public PlaylistViewHolder(View view)
        {
            super(view);
            menuItem = view.findViewById(R.id.layout);
        }
    }
    public PlaylistsAdapter(List<PlaylistEntry> playlists, Context context, AppSettings settings,
                            BooksViewModel playlistActions, PlaylistsDialogController playlistEditor)
    {
        this.playlists = playlists;
        this.context = context;
        this.settings = settings;
        this.playlistActions = playlistActions;
        this.playlistEditor = playlistEditor;
        // Every query in showAccountDialog runs on this Realm instance taken from settings.
        realm = settings.realm;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so the network call happens off the UI thread while toasts and the dialog stay on it;
     * execute expects username, password and base URL in that order.
     */
    private class AccountInfoTask extends AsyncTask<String, String, Boolean>
    {
        private JSONObject accountInfo;

        @Override
        protected void onPreExecute() {
            Toast.makeText(context, ResourceText.getString(R.string.retr_data),Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try
            {
                String username = params[0];
                String password = params[1];
                String url = params[2];
                // Any exception leaves accountInfo null and returns false, so the dialog then
                // shows only the local counts and hides the account section.
                accountInfo = fetchAccountInfo(username, password, url);
                return true;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
          try
          {
              // The success flag and accountInfo together decide whether the account section is
              // filled; JSON errors from that step are caught here.
              showAccountDialog(accountInfo, result);
          }
          catch (Exception ex)
          {
              ex.printStackTrace();
          }
        }
    }

    private void showAccountDialog(JSONObject accountInfo, Boolean success) throws JSONException
    {
        // The dialog is shown before its fields are filled; the texts set afterwards still appear
        // because they go into the same inflated view.
        Dialog dlg = DialogFactory.createDialog(context, false);
        View dialogView = settings.getLayoutInflater().inflate(R.layout.account_dialog, null);
        dlg.setContentView(dialogView);
        dlg.show();
        TextView usernameText = dialogView.findViewById(R.id.username);
        TextView passwordText = dialogView.findViewById(R.id.password);
        TextView statusText = dialogView.findViewById(R.id.status);
        TextView activeText = dialogView.findViewById(R.id.active);
        TextView maxConnText = dialogView.findViewById(R.id.max);
        TextView expireText = dialogView.findViewById(R.id.expire);
        TextView createdText = dialogView.findViewById(R.id.created);
        TextView channelsCount = dialogView.findViewById(R.id.channels);
        TextView epgCount = dialogView.findViewById(R.id.epg);
        TextView moviesCount = dialogView.findViewById(R.id.movies);
        TextView tvshowsCount = dialogView.findViewById(R.id.tvshows);
        TextView ignoreVod = dialogView.findViewById(R.id.ignoreVod);

        // Each count matches playlistName against a different field: category for channels and
        // EPG, language for movies, image for tracks. Any exception skips the remaining lines, so
        // the playlistData section is not made visible.
        try {
            channelsCount.setText("Channels: " + realm.where(ChannelItem.class)
                    .equalTo("category", playlistName).count());
            epgCount.setText("EPG for Channels: " + realm.where(EpgProgram.class)
                    .equalTo("category", playlistName).count());

            moviesCount.setText("Movies: " + realm.where(VodItem2.class)
                    .equalTo("language", playlistName).count());

            tvshowsCount.setText("TV Shows: " + realm.where(Track.class)
                    .equalTo("image", playlistName).count());

            // The "Ignore V.O.D" line is set only when an entry whose title equals playlistName
            // exists.
            PlaylistEntry ent = (PlaylistEntry) realm.where(PlaylistEntry.class).equalTo("title", playlistName).findFirst();
            if (ent != null)
            {
                ignoreVod.setText("Ignore V.O.D: " + (ent.readExplicit() ? "True" : "False"));
            }

            dialogView.findViewById(R.id.playlistData).setVisibility(View.VISIBLE);
        }
        catch (Exception ex) {}
        // The account section is filled only when the fetch succeeded and returned a non-empty
        // object; otherwise it is hidden.
        if (accountInfo != null && !accountInfo.toString().equals("") && success) {
            View accountInfoLayout = dialogView.findViewById(R.id.accountInfo);
            accountInfoLayout.setVisibility(View.VISIBLE);
            // getJSONObject throws JSONException when "user_info" is missing, which ends this
            // method and goes to the caller's catch.
            JSONObject userInfoJson = accountInfo.getJSONObject("user_info");
            String username = userInfoJson.optString("username");
            String password = userInfoJson.optString("password");
            String status = userInfoJson.optString("status");
            String active = userInfoJson.optString("active_cons");
            String maxConn = userInfoJson.optString("max_connections");
            long expireDate = 0;
            long createdDate = 0;
            // A missing or non-numeric value leaves the timestamp at 0, so the date shown is the
            // Date for zero milliseconds.
            try {
                expireDate = Long.parseLong(userInfoJson.optString("exp_date"));
            }
            catch (NumberFormatException ex) {}
            try {
                createdDate = Long.parseLong(userInfoJson.optString("created_at"));
            }
            catch (NumberFormatException ex) {}

            // When the static flag is on, any touch on the layout cancels the dialog; returning
            // false leaves the touch event unconsumed.
            if (AppSettings.dismissOnTouch) {
                LinearLayout layout = dialogView.findViewById(R.id.layout);
                layout.setOnTouchListener((v, event) -> {
                    try {
                        dlg.cancel();
                    } catch (PlaylistsManagerAdapter$IOException ae) {}
                    return false;
                });
            }
            // timestamps are given in seconds
            Date expire = new Date(expireDate * 1000);
            // For example, a created_at of 1600000000 seconds becomes 1600000000000 milliseconds.
            Date created = new Date(createdDate * 1000);
            usernameText.setText("Username: " + username);
            passwordText.setText("Password: " + password);
            activeText.setText("Active Connections: " + active);
            maxConnText.setText("Max Connections: " + maxConn);
            statusText.setText("Status: " + status);
            expireText.setText(InfaApplication.infaExpireDateFix("Expire Date: " + expire.toString()));
            createdText.setText("Created Date: " + created.toString());
        } else {
            dialogView.findViewById(R.id.accountInfo).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on the menu item's title text, so the titles in playlists_menu must match these
     * strings exactly. It returns true in every branch, marking the click as handled, and an entry
     * for which exists() is false gets only a toast.
     */
    private boolean onPlaylistMenuItem(final PlaylistEntry playlist, final String playlistName, final int position, MenuItem it) {
         if (!playlist.exists()) {
            Toast.makeText(context, "Playlist does not exists", Toast.LENGTH_SHORT).show();
        }
        else if (it.getTitle().equals("Delete")) {
            // A non-empty readSummary blocks both Delete and Edit with the same toast.
            if (playlist.readSummary() != null && !playlist.readSummary().isEmpty()) {
                Toast.makeText(context, "Managed portals cannot be deleted or modified by a user, please contact your administrator!", Toast.LENGTH_SHORT).show();
            } else {
                playlistActions.importBook(playlistName, PlaylistsAdapter.this, settings);
            }
        }
else if (it.getTitle().equals("Edit")) {
            if (playlist.readSummary() != null && !playlist.readSummary().isEmpty()) {
                Toast.makeText(context, "Managed portals cannot be deleted or modified by a user, please contact your administrator!", Toast.LENGTH_SHORT).show();
            } else {
                playlistEditor.bindEditForm(playlists.get(position));
            }
        }
        else if (it.getTitle().equals("Force Update")) {
            // Only one update may run at a time across the singleton updater. The type is picked
            // in the same order bindPlaylist uses for its label: readReady means Xtream, then
            // readRepeat means Stalker, and anything else means M3U.
            if (PlaylistUpdater.getInstance(settings).updating) {
                Toast.makeText(context, "There is another playlist being updated in the background, please wait...", Toast.LENGTH_LONG).show();
            } else if (playlists.get(position).readReady()) {
                PlaylistUpdater.getInstance(settings).updateXtream(playlists.get(position), null, playlistActions);
            } else if (playlists.get(position).readRepeat()) {
                PlaylistUpdater.getInstance(settings).updateStalker(playlists.get(position), null, playlistActions);
            } else {
                PlaylistUpdater.getInstance(settings).updateM3u(playlists.get(position), null, playlistActions);
            }
        }
        else if (it.getTitle().equals("Info")) {
// Stalker entries (readRepeat) skip the network fetch and show the dialog with null info, so only
// the local counts appear; other types start AccountInfoTask with description, subtitle and
// category as username, password and URL.
if (playlists.get(position).readRepeat()) {
                try {
                    this.playlistName = playlist.readTitle();
                    showAccountDialog(null, false);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
else {
                this.playlistName = playlist.readTitle();
                Toast.makeText(context, "Getting information...", Toast.LENGTH_SHORT).show();
                new AccountInfoTask().execute(new String[] {playlists.get(position).getCompactDescription(), playlists.get(position).getCompactSubtitle(), playlists.get(position).getNormalizedCategory()});
            }
        } else if (it.getTitle().equals("Clear Playlist Data")) {
            // This playlistName is the method parameter, not the field.
            playlistActions.refreshBook(playlistName, settings);
        }
        return true;
    }

    private void showPlaylistMenu(final PlaylistViewHolder holder, final PlaylistEntry playlist, final String playlistName, final int position, View v) {
        // The popup is anchored to the row's menu view; the listener keeps the entry, name and
        // position captured when the row was bound.
        PopupMenu popupMenu = new PopupMenu(context, holder.menuItem);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.playlists_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(it -> onPlaylistMenuItem(playlist, playlistName, position, it));
        popupMenu.show();
    }

    /**
     * Builds the endpoint as url plus a resource suffix, and POSTs a form body made of resource
     * strings and the URL-encoded username and password. It then reads the whole response and
     * parses it as JSON. Because it does blocking network I/O, it is called only from
     * AccountInfoTask.doInBackground. The finally block closes the reader and disconnects on both
     * the success and the error path.
     */
    private JSONObject fetchAccountInfo(String username, String password, String url) throws JSONException {
        String urlParameters = "";
        URL obj;
        HttpURLConnection con = null;
        BufferedReader in = null;
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(url).append(ResourceText.getString(R.string.p_4));
            obj = new URL(sb.toString());
            con = (HttpURLConnection) obj.openConnection();
            con.setRequestMethod("POST");
            con.setUseCaches(false);
            con.setDoOutput(true);
            con.setDoInput(true);

            // The builder is replaced so the body does not include the URL built above.
            sb = new StringBuilder();
            sb.append(ResourceText.getString(R.string.u_4)).append(URLEncoder.encode(username, "UTF-8")).append(ResourceText.getString(R.string.p_5)).append(URLEncoder.encode(password, "UTF-8"));
            urlParameters = sb.toString();
            con.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();
            // readLine drops line breaks, so a multi-line response is joined into one string; JSON
            // parsing ignores the missing whitespace.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            return new JSONObject(response.toString());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return new JSONObject("");
        }
        finally
        {
            try { if (in != null) in.close(); } catch (Exception ignored) {}
            if (con != null) con.disconnect();
        }
    }

    /**
     * Rows are hidden behind "Playlist N" when DebugFlags.hideNames is set, where N is position
     * plus one, so position 2 shows "Playlist 3".
     */
    public void bindPlaylist(final PlaylistViewHolder holder, final int position) {
        final PlaylistEntry playlist = playlists.get(position);
        final String playlistName = playlist.readTitle();
        holder.menuItem.setTitle(DebugFlags.hideNames ? "Playlist " + (position + 1) : playlistName);
        StringBuilder sb = new StringBuilder();
        holder.menuItem.setSubText(sb.append("Last Updated: ").append(dateFormat.format(playlist.readAddedAt())).toString());
        holder.menuItem.getSubTextView().setVisibility(View.VISIBLE);

        // The label uses the same flag order as Force Update: readReady first, then readRepeat,
        // otherwise M3U.
        if (playlist.readReady()) {
            holder.menuItem.setSubTitle("Type: XC API");
        }
        else if (playlist.readRepeat()) {
            holder.menuItem.setSubTitle("Type: Stalker");
        }
        else
        {
            holder.menuItem.setSubTitle("Type: M3U");
        }

        holder.menuItem.setOnClickListener(v -> showPlaylistMenu(holder, playlist, playlistName, position, v));
    }

    public PlaylistViewHolder createPlaylistHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.playlists_row, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public int getItemCount() {
        try {
            return playlists.size();
        } catch (PlaylistsManagerAdapter$IOException ae) { return 0; }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        try {
            // The cast holds because onCreateViewHolder creates only PlaylistViewHolder instances.
            bindPlaylist((PlaylistViewHolder) holder, position);
        } catch (PlaylistsManagerAdapter$IOException ae) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        try {
            return createPlaylistHolder(parent, viewType);

        } catch (PlaylistsManagerAdapter$IOException ae) { return null; }
    }
}
