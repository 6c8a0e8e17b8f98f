/*
 * Lists media servers, subtitles each row as local or public from isOwned, and on click opens a
 * popup whose choices go to a ResultListener. bindServer compares the server with each saved
 * VodSource to decide whether it is already stored. That answer is captured into the click handler
 * and from there into the popup's item handler. "Add" shows a toast for a stored server and
 * otherwise passes the server to onRefreshed, while "Check Server" passes it to onLoaded.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.PlexSourceAdapter$ArrayOutOfBoundsException;

import java.util.ArrayList;
import java.util.List;

import vod.VodSource;
import vod.MediaServer;

import tv.lanmevia.styles.ImMenuItem;

import api2.ResultListener;

/**
 * RecyclerView adapter for the Plex server list.
 * Each server row opens a popup menu with 'Add' and 'Check Server'; adding is refused
 * when a saved source already matches the server.
 */
public class ServerListAdapter2 extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The empty list is replaced by the constructor argument, so the caller's list is used
     * directly.
     */
    private List<MediaServer> servers = new ArrayList<>();
    /**
     * Compared against each server at bind time, so a change here affects a row only after it is
     * rebound.
     */
    private List<VodSource> savedServers;

    private final ResultListener serverActions;

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout serverLayout;

        public ServerViewHolder(android.view.View itemView) {
            super(itemView);
            serverLayout = itemView.findViewById(R.id.layout);
        }
    }

    public ServerListAdapter2(List<MediaServer> serverList, List<VodSource> savedList,
                              Context ctx, ResultListener listener) {
        servers = serverList;
        context = ctx;
        savedServers = savedList;
        serverActions = listener;
    }

    public void bindServer(ServerViewHolder holder, int position) {
        // serverLayout is declared as a LinearLayout, but the row layout must supply an ImMenuItem
        // under R.id.layout for these casts to succeed.
        MediaServer server = servers.get(position);
        ((ImMenuItem) holder.serverLayout).setTitle(server.getName());

        if (server.isOwned()) {
            ((ImMenuItem) holder.serverLayout).setSubTitle("Local server IP");
        } else {
            ((ImMenuItem) holder.serverLayout).setSubTitle("Public server IP");
        }

        // Saved fields map onto server fields crosswise: sourceUrl to name, thumbnailUrl to URL,
        // description to access key, title to remote address and licenseKey to platform. All five
        // must match, ignoring case. Later sources cannot undo a match, since the flag only ever
        // turns true.
        boolean serverMatch = false;
        for (VodSource saved : savedServers) {
            if (saved.getSourceUrl().equalsIgnoreCase(server.getName())
                    && saved.getThumbnailUrl().equalsIgnoreCase(server.getUrl())
                    && saved.getDescription().equalsIgnoreCase(server.getAccessKey())
                    && saved.getTitle().equalsIgnoreCase(server.getRemoteAddress())
                    && saved.getLicenseKey().equalsIgnoreCase(server.getPlatform())) {
                serverMatch = true;
            }
        }

        // Final copies so the lambda can capture them. The match result is frozen at bind time, so
        // a server saved later still counts as new until the row is rebound.
        final boolean isMatch = serverMatch;
        final MediaServer currentServer = server;

        holder.serverLayout.setOnClickListener(v -> showServerPopup(holder, isMatch, currentServer, v));
    }

    public ServerViewHolder createServerRow(ViewGroup parent, int viewType) {
        android.view.View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_sub_layout, parent, false);
        return new ServerViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        try {
            return servers.size();
        } catch (PlexSourceAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindServer((ServerViewHolder) holder, position);
        } catch (PlexSourceAdapter$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createServerRow(parent, viewType);
        } catch (PlexSourceAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    private void showServerPopup(ServerViewHolder holder, boolean isMatch,
                                  MediaServer server, android.view.View view) {
        // Anchored on the row, with plex_menu inflated fresh on each click.
        PopupMenu popupMenu = new PopupMenu(context, holder.serverLayout);
        MenuInflater inflater = popupMenu.getMenuInflater();
        int menuId = R.menu.plex_menu;
        inflater.inflate(menuId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemSelected(isMatch, server, item));
        popupMenu.show();
    }

    /**
     * The choice depends on exact title text, so the items in plex_menu must read "Add" and "Check
     * Server". Any other item does nothing but still counts as handled, since true is returned.
     */
    private boolean onMenuItemSelected(boolean isMatch, MediaServer server, android.view.MenuItem item) {
        if (item.getTitle().equals("Add")) {
            if (isMatch) {
                Toast.makeText(context, "Server with that name already exist!", Toast.LENGTH_SHORT).show();
            } else {
                serverActions.onRefreshed(server);
            }
        } else if (item.getTitle().equals("Check Server")) {
            serverActions.onLoaded(server);
        }

        return true;
    }
}
