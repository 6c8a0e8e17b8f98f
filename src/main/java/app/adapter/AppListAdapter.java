/*
 * Shows installed packages in a RecyclerView, one row per PackageInfo, and reports the tapped
 * package to an InstallCallback. onCreateViewHolder delegates to inflateRow, which builds a
 * PackageViewHolder from the row layout. onBindViewHolder casts the holder and delegates to
 * bindView, which fills in the label, icon and click handler. The package list, context and
 * listener are shared by all rows and set once in the constructor.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.ExternalPlayerAdapter$NullPointerException;

import java.util.List;

import api2.InstallCallback;

public class AppListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Indexed directly by adapter position in bindView and the click handler, and sized by
     * getItemCount.
     */
    private List<PackageInfo> packages;
    /**
     * Receives the PackageInfo of a tapped row through onPackageFound.
     */
    private InstallCallback listener;


    public AppListAdapter(List<PackageInfo> packages, Context context, InstallCallback listener )
    {
        this.packages = packages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateRow(parent, viewType);
        } catch (ExternalPlayerAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // If the caught exception below is thrown, the list reports zero rows.
        try {
            return packages.size();
        } catch (ExternalPlayerAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindView((PackageViewHolder) holder, position);
        } catch (ExternalPlayerAdapter$NullPointerException e) {
        }
    }


    /**
     * The label is the package's application label with " (External)" appended, so a label
     * "Player" becomes "Player (External)". The icon is loaded from the same applicationInfo
     * through Glide into the row's image view.
     */
    public void bindView(AppListAdapter.PackageViewHolder viewHolder, int position) {

        viewHolder.nameView.setText(
              new StringBuilder().append(packages.get(position).applicationInfo.loadLabel(context.getPackageManager()).toString())
                      .append(" (External)")
        .toString());

        Glide.with(context).load(packages.get(position).applicationInfo.loadIcon(context.getPackageManager())).into(viewHolder.iconView);



            // Tapping a row hands the chosen app to the listener
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Uses the position captured when this row was bound, not a position
                        // looked up at tap time.
                        listener.onPackageFound(packages.get(position));
                    } catch (ExternalPlayerAdapter$NullPointerException e) {
                    }
                }
            });
    }
    public AppListAdapter.PackageViewHolder inflateRow(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView itself attaches the row.
        return new AppListAdapter.PackageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.live_tv_player_row, parent, false));
    }

    public static class PackageViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;

        public LinearLayout rowView;
        /**
         * Looks up the icon, name and clickable row views once per holder so binding does not
         * search the view tree again.
         */
        public PackageViewHolder(View rowView) {
            super(rowView);
            iconView = rowView.findViewById(R.id.imageView);
            nameView = rowView.findViewById(R.id.name);
            this.rowView = rowView.findViewById(R.id.row);
        }
    }
}
