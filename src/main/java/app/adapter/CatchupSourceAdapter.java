/*
 * Shows a list of catchup sources as rows, each with a nickname title and a type subtitle, and
 * lets the user ask to delete one through a popup menu. RecyclerView calls onCreateViewHolder,
 * which builds a row through createSourceRow, then onBindViewHolder, which fills it through
 * bindSourceRow. A row click opens showSourceMenu, and the chosen item reaches onDeleteSelected,
 * which reports the row index to the InstallCallback. The adapter only reads its list; it never
 * changes it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchupSourceAdapter$Exception;

import java.util.ArrayList;
import java.util.List;

import tv.lanmevia.styles.ImMenuItem;

import vod.CatchupSource;

import api2.InstallCallback;

public class CatchupSourceAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list object itself, so this empty initial list is
     * replaced at once.
     */
    private List<CatchupSource> sources = new ArrayList<>();
    public class CatchupSourceHolder extends RecyclerView.ViewHolder{

        public ImMenuItem titleItem;
        public CatchupSourceHolder(@NonNull View itemView) {
            super(itemView);
            // The row widget is looked up by R.id.layout in the settings_sub_layout view.
            titleItem = itemView.findViewById(R.id.layout);
        }
    }

    private final Context context;
    private final InstallCallback listener;

    public CatchupSourceAdapter(List<CatchupSource> sources, Context context, InstallCallback listener){
        this.sources = sources;
        this.context = context;
        this.listener = listener;
    }

    public void bindSourceRow(@NonNull CatchupSourceHolder holder, int position) {
        CatchupSource source = sources.get(position);
        holder.titleItem.setTitle("Nickname: " + source.getName());
        // isStalker picks the subtitle: true shows "Type: Stalker" and false shows "Type: Xtream
        // Codes API".
        if (source.isStalker()) {
            holder.titleItem.setSubTitle("Type: Stalker");
        } else {
            holder.titleItem.setSubTitle("Type: Xtream Codes API");
        }
        // The lambda captures the position from this bind, and that index is what the menu later
        // reports.
        holder.titleItem.setOnClickListener(v->{
            showSourceMenu(holder, position, v);
        });

    }

    private void showSourceMenu(@NonNull CatchupSourceHolder holder, int position, View v){
        PopupMenu menu = new PopupMenu(context, holder.titleItem);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.catchup_source_menu, menu.getMenu());
        // Every menu selection goes to onDeleteSelected with the row index captured at bind time.
        menu.setOnMenuItemClickListener(item -> onDeleteSelected(position, item));
        menu.show();
    }

    private boolean onDeleteSelected(int position, MenuItem item){
        // Only a menu item titled exactly "Delete" acts. Any other title does nothing but is still
        // reported as handled by returning true.
        if (item.getTitle().equals("Delete")){
            // The adapter removes nothing here and only passes the row index to the callback.
            listener.onProgress(position);
        }
        return true;
    }

    public CatchupSourceHolder createSourceRow(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.settings_sub_layout, parent, false);
        return new CatchupSourceHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createSourceRow(parent, viewType);
        }catch (CatchupSourceAdapter$Exception e){
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast matches because this adapter's onCreateViewHolder builds only
            // CatchupSourceHolder rows.
            bindSourceRow((CatchupSourceHolder) holder, position);
        }catch (CatchupSourceAdapter$Exception e){

        }
    }

    @Override
    public int getItemCount() {
        try {
            return sources.size();
        }catch (CatchupSourceAdapter$Exception e){
            return 0;
        }
    }

}
