/*
 * Shows download records as RecyclerView rows, each with name, program, a timestamp, a
 * description, a logo and download status. bindRow fills the fixed fields from the record.
 * Finished records get completed-style values directly, while unfinished ones ask the
 * DownloadManager for their download through a callback, and fillStatusViews turns the resulting
 * CacheResult into status text, color, progress and file details. The two row buttons pass the
 * record on to the PlaybackListener. Their focus handlers expand or collapse the row's description
 * panel, guarded by one adapter-wide animated flag.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CatchUpDownloderAdapter$ParseException;

import app.concurrent.ViewUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import vod.DownloadRecord;
import vod.HeightAnimation;

import imaging.ImageRequestOptions;

import api2.PlaybackListener;

import download.CacheResult;
import download.DownloadManager;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class CatchUpDownloadAdapter extends RecyclerView.Adapter {
    private List<DownloadRecord> items;
    private DownloadManager downloadManager;
    /**
     * One flag for the whole adapter, not one per row. It is set when a row's description panel
     * starts expanding and cleared when a row collapses, so moving focus inside a row does not
     * restart the expand animation.
     */
    private boolean animated = false;
    private Context context;
    private PlaybackListener listener;
    /**
     * When true, timestamps use the day-first pattern without an AM/PM marker instead of the
     * month-first pattern with one.
     */
    private final boolean compactDates;

    /**
     * The list is stored as given, not copied, so getItemCount and bindRow see any later changes
     * the caller makes to it.
     */
    public CatchUpDownloadAdapter(List<DownloadRecord> itemList, DownloadManager dm, Context appContext, boolean compactDates, PlaybackListener cb){
        this.compactDates = compactDates;
        this.downloadManager = dm;
        this.items = itemList;
        this.context = appContext;
        this.listener = cb;
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, programView, timeView, percentageView, failView, descView, statusView, fileView;
        public ImageView logoView;
        public Button playButton, deleteButton;
        public ProgressBar progressBar;
        public LinearLayout descLayout, rowLayout;
        /**
         * Looks up every child view once per inflated row, so bindRow and the listeners reuse
         * these references instead of searching the layout again.
         */
        public RowViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            programView = view.findViewById(R.id.program);
            timeView = view.findViewById(R.id.time);
            deleteButton = view.findViewById(R.id.delete);
            logoView = view.findViewById(R.id.logo);
            statusView = view.findViewById(R.id.status);
            descView = view.findViewById(R.id.desc);
            failView = view.findViewById(R.id.fail);
            playButton = view.findViewById(R.id.play);
            descLayout = view.findViewById(R.id.descLayout);
            fileView = view.findViewById(R.id.file);
            progressBar = view.findViewById(R.id.progressBar);
            percentageView = view.findViewById(R.id.percentage);
            rowLayout = view.findViewById(R.id.row);
        }
    }

    public void bindRow(RowViewHolder holder, final int position) {
        int state;
        Calendar calendar;
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM hh:mm ");
        DownloadRecord item = (DownloadRecord)items.get(position);
        // The record's remark is used as a local file path; fillStatusViews only adds file details
        // when that file exists.
        File path = new File(items.get(position).getRemark());
        state = items.get(position).getState();
        calendar = Calendar.getInstance();
        long result = item.getSizeBytes();
        // The size-bytes value is read as epoch milliseconds for the displayed time.
        calendar.setTimeInMillis(result);
        SimpleDateFormat cleanFormat = new SimpleDateFormat("MM/dd h:mm a");
        // For a record at 14:05 on 7 March, the compact pattern gives "07/03 02:05 " (12-hour, no
        // marker, trailing space) and the default gives "03/07 2:05 PM".
        if (compactDates) cleanFormat = sdf;
        String date = cleanFormat.format(calendar.getTime());

        holder.nameView.setText(items.get(position).getBucket());
        holder.programView.setText(items.get(position).getLocalPath());
        holder.timeView.setText(date);
        StringBuilder description = new StringBuilder();
        // descView is rebuilt from scratch on every bind, so lines appended below or in
        // fillStatusViews never pile up from an earlier bind of the same holder.
        description.append(context.getString(R.string.desctiption__));
        description.append(((DownloadRecord) this.items.get(position)).getFileName());
        holder.descView.setText(description.toString());
        // Single-element arrays act as mutable slots that fillStatusViews writes into; they are
        // passed to the callback together with the holder and file.
        final String[] status = {""};
        final String[] error = {""};
        final String[] percentage = {""};
        final long[] size = {0};
        // A finished record skips the download lookup: the bar is full, the description gains the
        // category and subtitle lines, and status reads "Unknown" with no percentage.
        if(item.isFinished()){
            holder.progressBar.setProgress(100);
            StringBuilder info = new StringBuilder();
            info.append(holder.descView.getText());
            info.append("\n\nSMB Domain: ").append(item.getCategory());
            info.append("\nSMB Folder: ").append(item.getSubtitle());
            holder.descView.setText(info.toString());
            holder.statusView.setText("Unknown");
            holder.percentageView.setText("");
        } else {
            // The record's state value is passed as the lookup argument, along with a callback
            // carrying this row's holder and file.
            this.downloadManager.getDownload(state,
                    new WriteCallback(this, status, error, size, percentage, holder, path));
        }

        // The delete button runs onPlayClicked, which sends the item to the listener's onDelete,
        // then calls s with the row's current adapter position.
        holder.deleteButton.setOnClickListener(v -> {
            // The position is read at click time, so a moved row acts on its current item and a
            // row that is mid-removal (NO_POSITION) is ignored. This path reaches onFolderUpdated
            // and removes the row.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) onPlayClicked(current, v);
        });

        holder.playButton.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            // The play button leads to onDeleteClicked, which only hands the item to
            // onFolderLoaded and leaves the row in place.
            if (current != RecyclerView.NO_POSITION) onDeleteClicked(current, v);
        });

        holder.deleteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (!animated) {
                            // The text compared here is the status fillStatusViews wrote, so
                            // failView appears only for statuses that received a message there.
                            if(holder.statusView.getText().equals("FAILED")|| holder.statusView.getText().equals("PAUSED")|| holder.statusView.getText().equals("QUEUED")){
                                holder.failView.setVisibility(View.VISIBLE);
                            }
                            HeightAnimation animation = new HeightAnimation(holder.descLayout, 500, 0);
                            holder.descLayout.startAnimation(animation);
                            animated = true;
                        }

                        holder.nameView.setSelected(true);
                        holder.programView.setSelected(true);
                        holder.timeView.setSelected(true);
                        holder.statusView.setSelected(true);
                    } else {
                            // Collapse is skipped while the row's play button holds focus, so
                            // moving between the row's two buttons keeps the panel open. Resetting
                            // animated lets the next focused row animate again.
                            if(!holder.playButton.hasFocus()) {
                                holder.descLayout.setVisibility(View.GONE);
                                holder.failView.setVisibility(View.GONE);
                                holder.nameView.setSelected(false);
                                holder.programView.setSelected(false);
                                holder.timeView.setSelected(false);
                                holder.statusView.setSelected(false);
                                animated = false;
                            }
                    }

            }
        });

        // Mirrors the delete button's handler, but checks the delete button when deciding whether
        // to collapse.
        holder.playButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!animated) {
                        if(holder.statusView.getText().equals("FAILED") || holder.statusView.getText().equals("PAUSED")|| holder.statusView.getText().equals("QUEUED")){
                            holder.failView.setVisibility(View.VISIBLE);
                        }
                        HeightAnimation animation = new HeightAnimation(holder.descLayout, 500, 0);
                        holder.descLayout.startAnimation(animation);
                        animated = true;
                    }

                    holder.nameView.setSelected(true);
                    holder.programView.setSelected(true);
                    holder.timeView.setSelected(true);
                    holder.statusView.setSelected(true);
                } else {
                        if(!holder.deleteButton.hasFocus()) {
                            holder.descLayout.setVisibility(View.GONE);
                            holder.failView.setVisibility(View.GONE);
                            holder.nameView.setSelected(false);
                            holder.programView.setSelected(false);
                            holder.timeView.setSelected(false);
                            holder.statusView.setSelected(false);
                            animated = false;
                        }
                }
            }
        });

        try {
            ImageRequestOptions options = new ImageRequestOptions()
                    .transform(new RoundedCorners(16));

            // Loads the record's folder value as the logo with 16-pixel rounded corners; any
            // exception while setting this up is swallowed, leaving the logo view as it was.
            Glide.with(context)
                    .load(((DownloadRecord) this.items.get(position)).getFolder())
                    .apply(options)
                    .into(holder.logoView);
        }  catch (Exception e){
        }
    }

    public RowViewHolder inflateRow (ViewGroup parent, int viewType) {
        try {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params resolve against it.
            View itemView = inflater.inflate(R.layout.catchup_download_row, parent, false);

            return new RowViewHolder(itemView);
        } catch (CatchUpDownloderAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            // If this throws the caught exception type, the list is reported as empty.
            return this.items.size();
        } catch (CatchUpDownloderAdapter$ParseException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever an earlier row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position and inflates a new one for every other position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            super.onAttachedToRecyclerView(recyclerView);
        } catch (CatchUpDownloderAdapter$ParseException e) {
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only produces RowViewHolder instances.
            bindRow((RowViewHolder)holder, position);
        } catch (CatchUpDownloderAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateRow(parent, viewType);
        } catch (CatchUpDownloderAdapter$ParseException e) {
            return null;
        }
    }

    private void fillStatusViews(String[] status, String[] error, long[] size, String[] percentage, RowViewHolder holder, File path, CacheResult cacheResult) {
        if (cacheResult != null) {
            // The status is the enum constant's name. FAILED, QUEUED and PAUSED are matched
            // exactly, while downloading and completed are matched ignoring case.
            status[0] = cacheResult.getStatus().name();
            if (status[0].equals("FAILED")) {
                error[0] = cacheResult.getError().toString();
            }
            size[0] = cacheResult.getTotal();
            if (status[0].equalsIgnoreCase("Downloading")) {
                // For progress 42 this reads "42 %\t(Downloaded " followed by the formatted
                // downloaded and total sizes, and the bar is set to 42 as well.
                percentage[0] = cacheResult.getProgress() + " %\t" + "(Downloaded " + ViewUtils.formatFileSize(cacheResult.getDownloaded()) + " out of "
                        + ViewUtils.formatFileSize(cacheResult.getTotal()) + ")";
                holder.progressBar.setProgress(cacheResult.getProgress());
            } else if (status[0].equalsIgnoreCase("completed")) {
                percentage[0] = "100 %" + "\t" +
                        "(Completed)";
                holder.progressBar.setProgress(100);
            }
            if(status[0].equals("FAILED")){
                StringBuilder fail = new StringBuilder();
                fail.append(context.getString(R.string.failed_dots_)).append(error[0]);
                holder.failView.setText(fail.toString());
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if(status[0].equalsIgnoreCase("COMPLETED") || status[0].equalsIgnoreCase("Downloading")){
                holder.statusView.setTextColor(context.getResources().getColor(R.color.focused_button));
            }else if (status[0].equals("QUEUED")){
                holder.failView.setText(context.getString(R.string.queued_download));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (status[0].equals("PAUSED")){
                holder.failView.setText(context.getString(R.string.paused_download));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            }
            holder.statusView.setText(status[0]);
            // For statuses other than downloading or completed, percentage stays empty and
            // percentageView is cleared.
            if (!percentage[0].isEmpty()) {
                holder.percentageView.setText(percentage[0]);
            } else {
                holder.percentageView.setText("");
            }

            // File details are appended to the text bindRow set. The size shown is the download's
            // reported total, not the file's length on disk.
            if (path.exists()) {
                StringBuilder descBuild = new StringBuilder();
                descBuild.append("File Name: ").append(path.getName());
                descBuild.append("\nFile Path: ").append(path.getPath());
                descBuild.append("\nFile Size: ").append(ViewUtils.formatFileSize(cacheResult.getTotal()));
                String fileDesc = descBuild.toString();
                StringBuilder combined = new StringBuilder();
                CharSequence currentText = holder.descView.getText();
                String separator = "\n\n";
                holder.descView.setText(combined.append(currentText.toString()).append(separator).append(fileDesc).toString());
            }
        } else {
            // A null result is shown as a failure with the generic failed message; progress and
            // description are left untouched.
            holder.statusView.setText("FAILED");
            holder.percentageView.setText("");
            holder.failView.setText(context.getString(R.string.failed_download_has_failed));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    private void onPlayClicked(int position, View v) {
        try {
            listener.onFolderUpdated(items.get(position));
            // notifyItemRemoved expects items to have already lost this entry by the time
            // RecyclerView next calls getItemCount, and this method does not remove it from items
            // itself.
            notifyItemRemoved(position);
        } catch (CatchUpDownloderAdapter$ParseException e) { /* ignore */ }
    }

    private void onDeleteClicked(int position, View v) {
        try {
            // No adapter notification follows, so the row stays displayed unchanged after the
            // listener call.
            listener.onFolderLoaded(items.get(position));
        } catch (CatchUpDownloderAdapter$ParseException e) { /* ignore */ }
    }

    // Updates a row's status, progress and description views from the given download.
    public static void refreshStatus(CatchUpDownloadAdapter adapter, String[] status, String[] error, long[] size, String[] percentage, RowViewHolder holder, File path, CacheResult cacheResult) {
        // Static entry point that lets code outside the instance apply a CacheResult to a row
        // through the private fillStatusViews.
        adapter.fillStatusViews(status,error,size,percentage,holder,path,cacheResult);
    }
}
