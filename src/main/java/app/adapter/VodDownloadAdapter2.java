/*
 * Lists DownloadRecord rows with a name, description, logo, progress bar, status and play/delete
 * buttons. Finished records are shown as SMB downloads at a fixed 100 %. For every other record,
 * DownloadManager.getDownload is asked for the record's state, using a LoadCallback that carries
 * the row's holder and four one-element arrays; bindDownloadStatus later writes status, progress
 * and colours through them. The play lambda shares the same status array, so it sees whatever
 * status has arrived by click time. Focus on either button of a row expands its description and
 * reports the title through onSearchQuery, and focus leaving both buttons collapses it again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.VodDownloderAdapter$IOException;

import app.concurrent.ViewUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import api.TrackListListener;

import vod.DownloadRecord;
import vod.HeightAnimation;

import download.CacheResult;
import download.DownloadManager;

import imaging.ImageRequestOptions;

public class VodDownloadAdapter2 extends RecyclerView.Adapter {
    private DownloadManager downloader;
    private List<DownloadRecord> items;
    private Context context;
    private TrackListListener actions;
    /**
     * One flag for the whole adapter, not one per row. It is set when a row's buttons first gain
     * focus, so the expand step runs once, and cleared when focus leaves both buttons of a row.
     */
    private boolean focusHandled = false;
    public VodDownloadAdapter2(List<DownloadRecord> items, DownloadManager vodDownload, Context context, TrackListListener actions) {
        this.downloader = vodDownload;
        this.items = items;
        this.context = context;
        this.actions = actions;
   }

    // Entry point used by LoadCallback to report a download's current state.
    public static void updateStatus(VodDownloadAdapter2 adapter, String[] status, String[] errorMessage, long[] size, String[] percentage, DownloadRowHolder holder, File file, CacheResult str) {
        adapter.bindDownloadStatus(status, errorMessage, size, percentage, holder, file, str);
    }

    /**
     * The position is the holder's current adapter position at click time.
     */
    private void onDeleteClicked(int pos, View view) {
        try {
            // The record is handed to the listener before notifyItemRemoved, so the RecyclerView
            // hears of the removal only after the listener has run.
            actions.onGenreSelected(items.get(pos));
            notifyItemRemoved(pos);
        }catch (VodDownloderAdapter$IOException e){}
    }
    /**
     * Finished records, which are the SMB entries, never play. Other records play only once the
     * shared status reads COMPLETED in any case. Example: a click before the callback has filled
     * status[0] sees "" and shows the wait toast.
     */
    private void onPlayClicked(DownloadRecord row, String[] status, int pos, View view) {
        if(row.isFinished()){
            Toast.makeText(context, "Playing NAS/SMB movies is not supported!", Toast.LENGTH_LONG).show();
        }else if (status[0].equalsIgnoreCase("COMPLETED") || row.isFinished()){
            actions.onFilterApplied(row, "");
        } else {
            Toast.makeText(context, "Please wait for the download to finish before playing the file!", Toast.LENGTH_SHORT).show();
        }

    }

    public void bindItem(DownloadRowHolder holder, int position) {
        // The record's remark is used as a local file path; bindDownloadStatus appends file
        // details only if that file exists.
        File file = new File(items.get(position).getRemark());
        DownloadRecord row = items.get(position);
        int state = items.get(position).getState();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(row.getSizeBytes());
        holder.nameText.setText(items.get(position).getBucket());
        StringBuilder bilder = new StringBuilder();
        bilder.append("Description: \n").append(items.get(position).getFileName());
        holder.descText.setText(bilder.toString());
        // These are one-element arrays so the callback and the play lambda can both read and write
        // the same slot after this method returns. Each bind makes fresh arrays, so status from an
        // earlier bind is not carried over.
        String[] status = {""};
        String[] errorMessage = {""};
        String[] percentage = {""};
        long[] size = new long[1];
        size[0] = 0L;
        if (row.isFinished()) {
            //SMB file
            holder.progressBar.setProgress(100);
            StringBuilder mybuilder = new StringBuilder();
            // Appends to the description already set above, giving the Description block followed
            // by the SMB domain and folder.
            mybuilder.append(holder.descText.getText()).append("\n\nSMB Domain: ").append(row.getCategory()).append("\nSMB Folder: ").append(row.getSubtitle());
            holder.descText.setText(mybuilder.toString());
            holder.statusText.setText("SMB Download");
            holder.percentageText.setText("");
        } else {
            // The record's state value is what is handed to getDownload; the callback gets this
            // holder, so its results land on whichever row the holder shows at that time.
            downloader.getDownload(state, new LoadCallback(this, status, errorMessage, size, percentage, holder, file));
        }
        // Listeners are set again on every bind because holders are reused. The play lambda keeps
        // the position and record from this bind; delete reads the holder's current position.
        holder.deleteButton.setOnClickListener((view) -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onDeleteClicked(pos, view);
            }
        });
        holder.playButton.setOnClickListener((view) -> {
            onPlayClicked(row, status, position, view);
        });
        // Gaining focus runs the expand step only if no button has claimed it yet, but always
        // marks the name and status as selected.
        holder.deleteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusHandled) {
                        actions.onSearchQuery(row.getTitle());
                        // The hint text is shown only for statuses that bindDownloadStatus fills
                        // with an explanation; COMPLETED and Downloading rows keep it hidden.
                        if (holder.statusText.getText().equals("FAILED") || holder.statusText.getText().equals("PAUSED") || holder.statusText.getText().equals("QUEUED")) {
                            holder.failText.setVisibility(View.VISIBLE);
                        }
                        HeightAnimation heightAnimation = new HeightAnimation(holder.descLayout, 500, 0);
                        holder.descLayout.startAnimation(heightAnimation);
                        focusHandled = true;
                    }
                    holder.nameText.setSelected(true);
                    holder.statusText.setSelected(true);
                } else if (!holder.playButton.hasFocus()){
                    holder.descLayout.setVisibility(View.GONE);
                    holder.failText.setVisibility(View.GONE);
                    holder.nameText.setSelected(false);
                    holder.statusText.setSelected(false);
                    focusHandled = false;
                }
            }
        });
        // Same steps as the delete button's listener, with the roles of the two buttons swapped.
        holder.playButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!focusHandled) {
                        actions.onSearchQuery(row.getTitle());
                        if (holder.statusText.getText().equals("FAILED") || holder.statusText.getText().equals("PAUSED") || holder.statusText.getText().equals("QUEUED")) {
                            holder.failText.setVisibility(View.VISIBLE);
                        }
                        HeightAnimation heightAnimation = new HeightAnimation(holder.descLayout, 500, 0);
                        holder.descLayout.startAnimation(heightAnimation);
                        focusHandled = true;
                    }
                    holder.nameText.setSelected(true);
                    holder.statusText.setSelected(true);
                } else if (!holder.deleteButton.hasFocus()) {
                    holder.descLayout.setVisibility(View.GONE);
                    holder.failText.setVisibility(View.GONE);
                    holder.nameText.setSelected(false);
                    holder.statusText.setSelected(false);
                    focusHandled = false;
                }
            }
        });
        // The record's folder value is loaded as the logo with 16-pixel rounded corners. Any
        // exception here is caught and ignored, so the rest of the row stays bound.
        try{
            ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions()
                    .transform(new RoundedCorners(16));

            Glide.with(context)
                    .load(items.get(position).getFolder())
                    .apply(options)
                    .into(holder.logoView);

        }catch (Exception e){

        }
    }

    /**
     * Turns a CacheResult into row text. status[0] takes the result's status name, the error text
     * is filled only for FAILED, and size[0] takes the total.
     */
    private void bindDownloadStatus(String[] status, String[] errorMessage, long[] size, String[] percentage, DownloadRowHolder holder, File file, CacheResult str) {
        try {
            if (str != null) {
                status[0] = str.getStatus().name();
                if (status[0].equals("FAILED")) {
                    errorMessage[0] = str.getError().toString();
                }

                size[0] = str.getTotal();
                if (status[0].equalsIgnoreCase("Downloading")) {
                    // Example: progress 42 gives "42 %", a tab, then "(Downloaded X out of Y)",
                    // where both sizes are formatted by ViewUtils.formatFileSize, and the bar
                    // moves to 42.
                    percentage[0] = str.getProgress() + " %\t(Downloaded " + ViewUtils.formatFileSize(str.getDownloaded()) + " out of " + ViewUtils.formatFileSize(str.getTotal()) + ")";
                   holder.progressBar.setProgress(str.getProgress());
                } else if (status[0].equalsIgnoreCase("completed")) {
                    percentage[0] = "100 %\t(Completed)";
                    holder.progressBar.setProgress(100);
                }
                // FAILED, QUEUED and PAUSED get red status text plus an explanation in failText;
                // COMPLETED and Downloading get focused_button; any other status keeps its current
                // colour.
                if (status[0].equals("FAILED")) {
                    holder.failText.setText("Failed: " + errorMessage[0]);
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.red));

                } else if (status[0].equalsIgnoreCase("COMPLETED") || status[0].equalsIgnoreCase("Downloading")) {
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.focused_button));
                } else if (status[0].equals("QUEUED")) {
                    holder.failText.setText("Queued: download should start shortly");
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.red));

                } else if (status[0].equals("PAUSED")) {
                    holder.failText.setText("PAUSED: download has been paused and will start again automatically");
                    holder.statusText.setTextColor(this.context.getResources().getColor(R.color.red));

                }
                holder.statusText.setText(status[0]);

                // Statuses other than downloading and completed leave the percentage empty, so the
                // text already on screen is kept.
                if (!percentage[0].isEmpty()) {
                    holder.percentageText.setText(percentage[0]);
                }

                // The file block is appended to the current description, so each call with an
                // existing file adds another block after the text already there.
                if (file.exists()) {
                    StringBuilder build = new StringBuilder();
                    build.append("File Name: ").append(((file).getName())).append("\nFile Path: ").append(((file).getPath())).append("\nFile Size: ").append(ViewUtils.formatFileSize(str.getTotal()));
                    holder.descText.setText(new StringBuilder().append(holder.descText.getText().toString()).append("\n\n").append(build).toString());
                }

            } else {
                // A null result is shown as a failure with a fixed explanation; the progress bar
                // and percentage are left unchanged.
                holder.statusText.setText("FAILED");
                holder.failText.setText("Failed: download has been failed, this is caused probably due to insufficient storage space or a bad catch-up link");
                holder.statusText.setTextColor(this.context.getResources().getColor(R.color.red));
            }
        }catch (VodDownloderAdapter$IOException e){}
    }

    public DownloadRowHolder createItemView(ViewGroup parent, int viewType) {
        try {

            Context ctx = parent.getContext();
            View itemView = LayoutInflater.from(ctx).inflate(R.layout.vod_download_row, parent, false);
            return new DownloadRowHolder(itemView);
        }catch (VodDownloderAdapter$IOException e){return null;}
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (VodDownloderAdapter$IOException e) {return 0;}
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so a row's id follows its index, not its record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((DownloadRowHolder)holder, position);
        } catch (VodDownloderAdapter$IOException e) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (VodDownloderAdapter$IOException e) {return  null;}
    }

    /**
     * Static, so it holds no reference to the adapter; all row state lives in the adapter and its
     * listeners.
     */
    public static class DownloadRowHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView fileText;
        public TextView percentageText;
        public TextView descText;
        public TextView failText;
        public LinearLayout descLayout;
        public ImageView logoView;
        public Button playButton;
        public Button deleteButton;
        public ProgressBar progressBar;
        public LinearLayout rowLayout;


        public DownloadRowHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.statusText = (TextView) itemView.findViewById(R.id.status);
            this.descText = (TextView) itemView.findViewById(R.id.desc);
            this.failText = (TextView) itemView.findViewById(R.id.fail);
            this.deleteButton = itemView.findViewById(R.id.delete);
            this.logoView = (ImageView) itemView.findViewById(R.id.logo);
            this.descLayout  = itemView.findViewById(R.id.descLayout);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.playButton = itemView.findViewById(R.id.play);
            // fileText and rowLayout are looked up here, but the bind code above never writes to
            // them.
            this.fileText = (TextView) itemView.findViewById(R.id.file);
            this.percentageText = itemView.findViewById(R.id.percentage);
            this.rowLayout = itemView.findViewById(R.id.row);

        }
    }
}
