/*
 * Lists DownloadRecord entries as RecyclerView rows with a name, description, thumbnail, live
 * download status and progress, plus play and delete buttons. For each row, bindItem asks the
 * DownloadManager for that record's download and fills status, progress and file details from the
 * CacheResult callback. When either button gains focus, the row's description panel expands,
 * failure text shows for failed, paused or queued rows, and the record's title goes to
 * onSearchQuery. Delete and play clicks go to the same ChannelListCallbacks, and play is allowed
 * only after the callback has reported COMPLETED. The focusActive field is shared by all rows, so
 * a row's expand step runs only when no row is already marked expanded.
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
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesDownloderAdapter$ArrayOutOfBoundsException;

import app.concurrent.ViewUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import api.ChannelListCallbacks;

import vod.DownloadRecord;
import vod.HeightAnimation;

import com.bumptech.glide.request.RequestOptions;

import callback.Callback;

import download.CacheResult;
import download.DownloadManager;

public class VodDownloadAdapter extends RecyclerView.Adapter {
    private List<DownloadRecord> items;
    private Context context;
    private DownloadManager downloadManager;
    private ChannelListCallbacks downloadActions;
    /**
     * One flag for the whole adapter, not one per row. A button that gains focus while it is true
     * skips the onSearchQuery call and the expand animation. It is cleared when focus leaves both
     * buttons of a row.
     */
    private boolean focusActive = false;

    public VodDownloadAdapter(List<DownloadRecord> items,DownloadManager downloadManager, Context context, ChannelListCallbacks downloadActions) {
        this.downloadManager = downloadManager;
        this.items = items;
        this.context = context;
        this.downloadActions = downloadActions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try { 
            return inflateViewHolder(parent, viewType);
        } catch (SeriesDownloderAdapter$ArrayOutOfBoundsException n) {
            
        }
        return null;
    }

    public DownloadViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.vod_download_row, parent, false);
        DownloadViewHolder viewHolder = new DownloadViewHolder(view);
        return viewHolder;
    }

    /**
     * Looks up every view of the row once by id, so bindItem and its listeners reuse the same
     * references.
     */
    public static class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public Button deleteButton;
        public ImageView logoView; 
        public TextView statusView;
        public TextView fileView;
        public TextView descView;
        public TextView failView;
        public ProgressBar progressBar;
        public TextView percentageView;
        public Button playButton;
        public LinearLayout descLayout; 
        public LinearLayout rowLayout;
        public DownloadViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            deleteButton = (Button) itemView.findViewById(R.id.delete);
            logoView = (ImageView) itemView.findViewById(R.id.logo);
            statusView = (TextView) itemView.findViewById(R.id.status);
            descView = (TextView) itemView.findViewById(R.id.desc);
            failView = (TextView) itemView.findViewById(R.id.fail);
            playButton = (Button) itemView.findViewById(R.id.play);
            descLayout = (LinearLayout) itemView.findViewById(R.id.descLayout);
            fileView = (TextView) itemView.findViewById(R.id.file);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentageView = (TextView) itemView.findViewById(R.id.percentage);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try { 
            bindItem((DownloadViewHolder)viewHolder, position);
        } catch (SeriesDownloderAdapter$ArrayOutOfBoundsException n) {
          
        }
    }

    public void  bindItem(DownloadViewHolder holder, int position) {
        // The record's remark is treated as a file path; it is used only to check that the file
        // exists and to show its name and path.
        File file = new File(items.get(position).getRemark());
        int state = items.get(position).getState();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(items.get(position).getSizeBytes());
        // The title is bucket, " S", url, "E" and token; for example bucket "Show", url "2" and
        // token "5" give "Show S2E5".
        holder.nameView.setText(items.get(position).getBucket()+" S"+items.get(position).getUrl()+"E"+items.get(position).getToken());
        holder.descView.setText("Description: \n"+items.get(position).getFileName());
        // One-element arrays let the lambdas below write values that live past the callback.
        // status[0] is later read by onPlayClick, so play checks whatever status the callback last
        // wrote.
        final String[] status = {""};
        final String[] error = {""};
        final long[] downloadSize = {0};
        final String[] percentage = {""};
        final DownloadRecord dataItem = items.get(position);
        // Updates the row from the current download state; a null result counts as failed.
        Callback<CacheResult> callback = result1 -> {
            if(result1!=null) {
                // The status is the enum constant's name, so the checks below compare against
                // names such as FAILED, QUEUED and PAUSED.
                status[0] = result1.getStatus().name();
                if(status[0].equals("FAILED")) {
                    error[0] = result1.getError().toString();
                }
                downloadSize[0] = result1.getTotalBytes();
                // Only the downloading and completed states set the percentage text; for example
                // progress 42 gives "42 %" followed by the downloaded and total sizes. In other
                // states percentageView is left as it was.
                if(status[0].equalsIgnoreCase("Downloading")) {
                    percentage[0] = ""+result1.getProgress()+" %"+"\t(Downloaded "+ ViewUtils.formatFileSize(result1.getDownloadedBytes())+" out of "+ViewUtils.formatFileSize(result1.getTotalBytes())+")";
                    holder.progressBar.setProgress(result1.getProgress());
                } else if (status[0].equalsIgnoreCase("completed")) {
                    percentage[0] = "100 %"+"\t(Completed)";
                    holder.progressBar.setProgress(100);
                }
                // Failed, queued and paused turn the status red and put an explanation in
                // failView, which becomes visible only on focus. Completed and downloading use the
                // focused_button color.
                if(status[0].equals("FAILED")) {
                    holder.failView.setText("Failed: "+error[0]);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
                } else if (status[0].equalsIgnoreCase("COMPLETED") || status[0].equalsIgnoreCase("Downloading")){
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.focused_button));
                } else if (status[0].equals("QUEUED")) {
                    holder.failView.setText("Queued: download should start shortly");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
                } else if (status[0].equals("PAUSED")) {
                    holder.failView.setText("PAUSED: download has been paused and will start again automatically");
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
                }
                holder.statusView.setText(status[0]);
                if(!percentage[0].isEmpty()) {
                    holder.percentageView.setText(percentage[0]);
                }
                // The season, episode, file name, path and size are added below the description
                // only when the file exists. The size shown is the callback's total bytes, not the
                // file's length on disk.
                if(file.exists()) {
                    holder.descView.setText(holder.descView.getText().toString()+"\n"+"Season: "+dataItem.getUrl()+"\nEpisode: "+dataItem.getToken());
                    holder.descView.setText(holder.descView.getText().toString()+"\n\n"+"File Name: "+file.getName()
                            +"\nFile Path: "+file.getPath() +"\nFile Size: "+ViewUtils.formatFileSize(result1.getTotalBytes()));
                }


            } else {
                holder.statusView.setText("FAILED");
                holder.failView.setText("Failed: download has been failed, this is caused probably due to insufficient storage space or a bad catch-up link");
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            }
        };
        // The record's state value is what the manager receives to find the download. All status
        // text, progress and the play check depend on the callback passed here.
        downloadManager.getDownload(state, callback);

        // Both handlers take this bind's record; delete looks up its position at click time, since
        // earlier deletes shift rows without rebinding them.
        holder.deleteButton.setOnClickListener(v -> {
            int currentPosition = items.indexOf(dataItem);
            if (currentPosition >= 0) {
                onDeleteClick(currentPosition, v);
            }
        });
        // Play passes the shared status array, so the COMPLETED check uses the status current at
        // click time, not at bind time.
        holder.playButton.setOnClickListener(v -> {
            onPlayClick(status, dataItem, position, v);
        });

        // When the delete button gains focus, it expands the row if no row is flagged. When it
        // loses focus, it collapses the row only if the same row's play button has not taken
        // focus, so moving between the two buttons keeps the panel open.
        holder.deleteButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                        if(!focusActive) {
                            downloadActions.onSearchQuery(dataItem.getTitle());
                            // Shows the failure line only for the three states whose explanation
                            // the callback wrote into failView.
                            if(holder.statusView.getText().equals("FAILED") || holder.statusView.getText().equals("PAUSED")
                            || holder.statusView.getText().equals("QUEUED")) {
                                holder.failView.setVisibility(View.VISIBLE);
                            }
                            HeightAnimation animation =
                                    new HeightAnimation(
                                            holder.descLayout, 500, 0);
                            holder.descLayout.startAnimation(animation);
                            focusActive = true;
                        }
                    holder.nameView.setSelected(true);
                    holder.statusView.setSelected(true);
                } else {
                    if(!holder.playButton.hasFocus()) {
                        holder.descLayout.setVisibility(View.GONE);
                        holder.failView.setVisibility(View.GONE);
                        holder.nameView.setSelected(false);
                        holder.statusView.setSelected(false);
                        focusActive = false;
                    }
                }
            }
        });

        // Works the same way as the delete button's handler, but the collapse is skipped while the
        // delete button of this row holds focus.
        holder.playButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                        if(!focusActive) {
                            downloadActions.onSearchQuery(dataItem.getTitle());
                            if(holder.statusView.getText().equals("FAILED") || holder.statusView.getText().equals("PAUSED")
                                    || holder.statusView.getText().equals("QUEUED")) {
                                holder.failView.setVisibility(View.VISIBLE);
                            }
                            HeightAnimation animation =
                                    new HeightAnimation(
                                            holder.descLayout, 500, 0);
                            holder.descLayout.startAnimation(animation);
                            focusActive = true;
                        }
                    holder.nameView.setSelected(true);
                    holder.statusView.setSelected(true);
                } else {
                    if(!holder.deleteButton.hasFocus()) {
                        holder.descLayout.setVisibility(View.GONE);
                        holder.failView.setVisibility(View.GONE);
                        holder.nameView.setSelected(false);
                        holder.statusView.setSelected(false);
                        focusActive = false;
                    }
                }
            }
        });
        try {
            // Loads the thumbnail from the record's category value with corners rounded by 16
            // pixels. Any exception from the load is caught, so the row still keeps its text and
            // listeners.
            Glide.with(context).load(items.get(position).getCategory()).apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16))).into(holder.logoView);
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // Starts at zero, so the count stays 0 if the size lookup ends in the caught exception.
        int count = 0;
        try {
            count = items.size();
        } catch (SeriesDownloderAdapter$ArrayOutOfBoundsException n) {
            
        }
        return count;
    }

    /**
     * Each position is its own view type, so RecyclerView's pool hands a holder only to a row at
     * the same position index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The item id is simply the position index, so it moves with the row's place in the list
     * rather than with its record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Passes the record to onGenreSelected, then reports only this position as removed. Rows below
     * it keep the positions they were bound with until they are bound again.
     */
    private  void onDeleteClick(int position, View v) {
        try {
            downloadActions.onGenreSelected(items.get(position));
            notifyItemRemoved(position);
        } catch (SeriesDownloderAdapter$ArrayOutOfBoundsException e) {
            
        }
    }

    /**
     * Play goes ahead only when the status reads COMPLETED, ignoring case. onFilterApplied then
     * gets the record and a label such as "S2E5" built from url and token. Any other status shows
     * a short toast asking the user to wait.
     */
    private  void onPlayClick(String[] status, DownloadRecord dataItem, int position, View v) {
        if(status[0].equalsIgnoreCase("COMPLETED")) {
            downloadActions.onFilterApplied(dataItem, new StringBuilder().append("S")
                    .append(dataItem.getUrl()).append("E").append(dataItem.getToken()).toString());
        } else {
            Toast.makeText(context, "Please wait for the download to finish before playing the file!", Toast.LENGTH_SHORT).show();
        }
    }

}
