/*
 * Lists MediaServer entries in a RecyclerView, one numbered row each, and marks the ones already
 * saved as VodSource records. bindRow compares each server with every saved source on five text
 * fields, ignoring case, and shows an exists label when all five match. The check button is shown
 * only when isSecure is false and sends the server to callback.onLoaded. The add button shows the
 * exists label and sends the server to callback.onRefreshed. Both lists are kept as the references
 * passed in, so the list passed in as servers decides the row count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.EmbyServerSourceAdapater$IOException;

import java.util.ArrayList;
import java.util.List;

import vod.MediaServer;
import vod.VodSource;

import api2.ResultListener;

public class ServerListAdapter extends RecyclerView.Adapter{
    /**
     * These empty lists are replaced by the constructor's arguments.
     */
    private List<MediaServer> servers = new ArrayList<>();
    private List<VodSource> savedServers = new ArrayList<>();
    private final Context context;
    private final ResultListener callback;


    public ServerListAdapter(List<MediaServer> mediaServers,List<VodSource> serverList, Context context, ResultListener callback) {
        this.servers = mediaServers;
        this.context = context;
        this.savedServers = serverList;
        this.callback = callback;
    }

    public class ServerRowHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView nameText;
        public TextView positionText;
        public ImageButton deleteButton;
        public Button addButton;
        public TextView existsText;
        public Button checkButton;
        public LinearLayout layout;

        public ServerRowHolder(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.type);
            nameText = (TextView) itemView.findViewById(R.id.name);
            positionText = (TextView) itemView.findViewById(R.id.position);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
            addButton = (Button) itemView.findViewById(R.id.add);
            existsText = (TextView) itemView.findViewById(R.id.existsTextView);
            checkButton = (Button) itemView.findViewById(R.id.check);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindRow((ServerRowHolder) holder, position);
        }catch (EmbyServerSourceAdapater$IOException e){

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createRow(parent,viewType);
        }catch (EmbyServerSourceAdapater$IOException e){
            return null;
        }
    }


    public ServerRowHolder createRow(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View inflater = LayoutInflater.from(context).inflate(R.layout.plex_server_row, parent, false);
        return new ServerRowHolder(inflater);
    }
    public void bindRow(ServerRowHolder holder, final int i) {
        MediaServer mediaServer = this.servers.get(i);
        holder.nameText.setText(mediaServer.getName());
        // Numbering is 1-based: index 0 shows "1.".
        holder.positionText.setText("" + (i + 1) + ".");
        if (mediaServer.isOwned()) {
            holder.typeText.setText("Local server IP");
        } else{
            holder.typeText.setText("Public server IP");
        }

        // The check action is offered only for servers that are not secure.
        if (mediaServer.isSecure()) {
            holder.checkButton.setVisibility(View.GONE);
        } else {
            holder.checkButton.setVisibility(View.VISIBLE);
        }

        // Re-set on every bind so a recycled holder acts on the server it currently shows.
        holder.checkButton.setOnClickListener(view -> onServerSelected(mediaServer, view));

        // checking if the server is already stored in our app database
        boolean b = false;
        // A source matches when its sourceUrl, thumbnailUrl, description, title and licenseKey
        // equal, ignoring case, the server's name, url, accessKey, remoteAddress and platform. The
        // loop does not stop at the first match, but the result is the same.
        for (final VodSource vsource : savedServers){
            if (vsource.getSourceUrl().equalsIgnoreCase(mediaServer.getName())
                && vsource.getThumbnailUrl().equalsIgnoreCase(mediaServer.getUrl())
                && vsource.getDescription().equalsIgnoreCase(mediaServer.getAccessKey())
                && vsource.getTitle().equalsIgnoreCase(mediaServer.getRemoteAddress())
                && vsource.getLicenseKey().equalsIgnoreCase(mediaServer.getPlatform())
            ) {
                b = true;
            }
        }

        if (b) {
            holder.existsText.setVisibility(View.VISIBLE);
        } else {
            holder.existsText.setVisibility(View.GONE);
        }

        // Copied into a final local because the click lambda below can only capture an effectively
        // final value.
        final boolean exists = b;
        holder.addButton.setOnClickListener(view -> onExistingClick(exists, holder, mediaServer, view));
    }

    /**
     * An unsaved server shows the exists label at once, but the callback runs either way,
     * including for servers that are already saved.
     */
    private void onExistingClick(boolean b, final ServerRowHolder serverRowHolder, MediaServer server, View view){
        if (!b) {
            serverRowHolder.existsText.setVisibility(View.VISIBLE);
        }
        callback.onRefreshed(server);
    }

    /**
     * Exceptions of the caught type from onLoaded are dropped, and the click does nothing more.
     */
    private void onServerSelected(MediaServer server,View view){
        try{
            callback.onLoaded(server);
        }catch (EmbyServerSourceAdapater$IOException e){
        }
    }

    @Override
    public int getItemCount() {
        try {
            return servers.size();
        } catch (EmbyServerSourceAdapater$IOException iOException) {
            return 0;
        }
    }

}
