/*
 * Shows a list of DownloadRecord entries as focusable cards in a RecyclerView, each with a bucket
 * name, title, logo, progress bar and status line. For records that are not finished, populateRow
 * asks the DownloadManager for the download state, passing an ItemsCallback that holds this
 * adapter, the row's holder and four single-element arrays. The static updateRowStatus takes the
 * same arguments plus a CacheResult and routes them to applyStatus, which fills the arrays and
 * restyles the row. Click and focus listeners read those same arrays later and report play,
 * removal and selection events to the TrackListListener.
 */
package app.vod.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.card.MaterialCardView;
import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.vod.adapters.VODDownloaderAdapter$Exception;

import app.concurrent.ViewUtils;

import stream.crypto.StringDecoder;

import java.util.Calendar;
import java.util.List;

import api.TrackListListener;

import download.CacheResult;
import download.DownloadManager;

import imaging.ImageRequestOptions;

import vod.DownloadRecord;

import stream.crypto.StringDecoder;

public class ScheduledRecordingAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, animations, toasts, Glide and popup menus, so it must outlive the
     * adapter's visible rows.
     */
    private Context context;
    private List<DownloadRecord> items;
    /**
     * Queried once per bind of an unfinished record for its current download state.
     */
    private DownloadManager callbacks;
    /**
     * Receives focus selections, play requests and removal requests for records.
     */
    private TrackListListener recordingManager;

    /**
     * The list is stored as passed, not copied, so changes made to it elsewhere show up on the
     * next bind.
     */
    public ScheduledRecordingAdapter(List<DownloadRecord> records,
                                     DownloadManager dM,
                                     Context c,
                                     api.TrackListListener recordingManager) {
        this.callbacks = dM;
        this.items = records;
        this.context = c;
        this.recordingManager = recordingManager;
    }


    /**
     * Caches the views of one scheduled_recording_row so binding does not repeat the findViewById
     * lookups.
     */
    public static class RecordingViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText, programText, timeText;
        public ProgressBar progressBar;
        public Button cancelButton,playButton;
        public ImageView logoImage;
        public TextView titleDateText,percentageText;
        public LinearLayout descLayout;
        public MaterialCardView cardView;

        public RecordingViewHolder(View itemView) {
            super(itemView);

            this.nameText = itemView.findViewById(R.id.name);
            this.programText = itemView.findViewById(R.id.program);
            this.timeText = itemView.findViewById(R.id.time);
            this.progressBar = itemView.findViewById(R.id.progressBar);
            this.cancelButton = itemView.findViewById(R.id.cancel);
            this.logoImage = itemView.findViewById(R.id.logo);
            this.titleDateText = itemView.findViewById(R.id.titleDate);
            this.descLayout = itemView.findViewById(R.id.descLayout);
            this.percentageText = itemView.findViewById(R.id.percentage);
            this.playButton = itemView.findViewById(R.id.play);
            this.cardView = itemView.findViewById(R.id.row);
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so layout params are resolved.
     */
    public RecordingViewHolder inflateRow(ViewGroup parent, int itemType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.scheduled_recording_row, parent, false);

        return new RecordingViewHolder(view);
    }

    private boolean enabled = false;

    /**
     * Binding is split by state: finished records get a fixed status text, and all others wait for
     * the DownloadManager to report before the status line is filled.
     */
    public void populateRow(RecordingViewHolder holder, int i) {
        DownloadRecord record = items.get(i);
        int tracks = items.get(i).getTrackCount();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(record.getStartTime());


        holder.nameText.setText(items.get(i).getBucket());
        holder.programText.setText(record.getTitle());

        // Each value sits in a one-element array so the callback and the click listener, which can
        // only capture effectively final locals, share values that are written after this method
        // returns.
        String trackDetails[] = new String[]{""};
        String progressString[] = new String[]{""};
        String titleDate[] = new String[]{""};
        long progressData[] = new long[1];
        progressData[0] = 0;

        // Finished records skip the status lookup, so their arrays stay empty and the click check
        // relies on isFinished.
        if(record.isFinished()){
            holder.timeText.setText(StringCrypto.decode(10, ""));
        }
        else {
            // The callback receives this holder, so a status that arrives after the holder is
            // rebound for another position would land on that other row.
            callbacks.getDownload(record.getState(), new ItemsCallback(this, progressString, trackDetails, progressData, titleDate, holder));
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it follows any moves since
                // binding.
                showRecordingMenu(holder, progressString, record, holder.getAdapterPosition(), v);
            }
        });
        holder.cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                animateCardFocus(holder.getAdapterPosition(), holder, view, b);
            }
        });
        try {
            // The cast is needed because transform returns the base options type; the corner
            // radius is 16 pixels.
            ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions().transform(new RoundedCorners(16));
            // load the row's logo image
            Glide.with(context)
                    .load(items.get(i).getFolder())
                    .apply(options)
                    .into(holder.logoImage);
        }catch(Exception e){

        }
    }

    /**
     * On gaining focus the record is reported to the listener and the card is raised to elevation
     * 15 with dark text and a scale-in animation; on losing focus it returns to elevation 10 with
     * white text and scales out.
     */
    private void animateCardFocus(int i, RecordingViewHolder holder, View view, boolean b) {
        if (b) {
            recordingManager.onCategorySelected(items.get(i));
            holder.cardView.setCardElevation(15);
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.selector_color));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
            holder.programText.setTextColor(context.getResources().getColor(R.color.black));
            Animation animeFocus = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
            holder.cardView.startAnimation(animeFocus);
        }
        else {
            holder.cardView.setCardElevation(10);
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.menu_color));
            holder.nameText.setTextColor(context.getResources().getColor(android.R.color.white));
            holder.programText.setTextColor(context.getResources().getColor(android.R.color.white));
            Animation gainFocus = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
            holder.cardView.startAnimation(gainFocus);
        }

    }

    /**
     * The menu item is matched by its title text, so the menu resource labels must match the
     * decoded strings. The first branch plays only when the recorded status matches the expected
     * value or the record is finished, and otherwise shows a toast. Any other item is handed to
     * the listener as a removal.
     */
    private boolean onPopupItemSelected(String[] progressString, DownloadRecord record, int i, MenuItem item) {
        if (item.getTitle().equals(StringDecoder.decodeString("", 230))) {
            if(!progressString[0].equalsIgnoreCase(StringDecoder.decodeString("", 158)) && !record.isFinished()) {
                Toast.makeText(context, StringDecoder.decodeString("", 112), Toast.LENGTH_SHORT).show();
            }
            else{
                // The folder and file name are joined with no separator, so the folder value must
                // already end with one.
                recordingManager.onFilterApplied(items.get(i), new StringBuilder().append("").append(record.getFolder()).append("").append(record.getFileName()).toString());

            }
        }
        else {
            recordingManager.onGenreSelected(items.get(i));
            // This only animates the row out. The record stays in items unless the listener
            // removes it.
            notifyItemRemoved(i);
        }
        // Returning true tells PopupMenu that the click was handled.
        return true;
    }

    /**
     * The popup is anchored to the card, and the captured arrays and position travel into the item
     * listener.
     */
    private void showRecordingMenu(RecordingViewHolder holder, String[] progressString, DownloadRecord record, int i, View view) {
        PopupMenu popup = null;
        MenuInflater inflater = null;
        popup = new PopupMenu(context, holder.cardView);
        inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.schedule_record_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onPopupItemSelected(progressString, record, i, item));
        popup.show();
    }

    /**
     * Lets code outside the instance, such as the status callback, apply a result to a given
     * adapter and row.
     */
    public static void updateRowStatus(ScheduledRecordingAdapter adap, String[] progressString, String[] trackDetails, long[] progressData, String titleDate[], RecordingViewHolder holder, CacheResult status) {
        adap.applyStatus(progressString, trackDetails, progressData, titleDate, holder, status);

    }

    /**
     * Writes the enum name of the status into progressString, the error text into trackDetails for
     * the error state, and the total bytes into progressData. It then sets the progress bar and
     * status line, and some states get a suffix and red text.
     */
    private void applyStatus(String[] progressString, String[] trackDetails, long[] progressData, String titleDate[], RecordingViewHolder holder, CacheResult status) {
        if (status != null) {
            progressString[0] = status.getStatus().name();
            if (progressString[0].equals(StringDecoder.decode("", 320))) {
                trackDetails[0] = status.getError().toString();
            }
            progressData[0] = status.getTotalBytes();
            if(progressString[0].equalsIgnoreCase(StringDecoder.decode("", 202))){
                // For the in-progress state this builds the percentage, the downloaded size and
                // the total size, formatted by ViewUtils.formatFileSize. A progress of 40 sets the
                // bar to 40.
                titleDate[0] = new StringBuilder().append(status.getProgress()).append(StringDecoder.decode("", 150)).append(ViewUtils.formatFileSize(status.getDownloadedBytes())).append(StringDecoder.decode("", 13)).append(ViewUtils.formatFileSize(status.getTotalBytes())).append("").toString();
                holder.progressBar.setProgress(status.getProgress());
            }
            else if(progressString[0].equalsIgnoreCase(StringDecoder.decode("", 60))){
                titleDate[0] = StringDecoder.decode("", 146);
                // The completed state pins the bar at 100 no matter what getProgress reports.
                holder.progressBar.setProgress(100);
            }

            // Only the first matching branch applies. The suffixed text in progressString is what
            // a later click compares against.
            if (progressString[0].equals(StringDecoder.decode("", 236))) {
                progressString[0] = new StringBuilder().append(progressString[0]).append(StringDecoder.decode("", 116)).append(trackDetails[0]).append("").toString();
                holder.timeText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (progressString[0].equalsIgnoreCase(StringDecoder.decode("", 154))) {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.focused_button));
            } else if (progressString[0].equalsIgnoreCase(StringDecoder.decode("", 224))) {
                holder.timeText.setTextColor(context.getResources().getColor(R.color.focused_button));
            }

            else if (progressString[0].equals(StringDecoder.decode("", 102))) {
                progressString[0] = new StringBuilder().append(progressString[0]).append(StringDecoder.decode("", 6)).toString();
                holder.timeText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (progressString[0].equals(StringDecoder.decode("", 252))) {
                progressString[0] = new StringBuilder().append(progressString[0]).append(StringDecoder.decode("", 80)).toString();
                holder.timeText.setTextColor(context.getResources().getColor(R.color.red));
            }

            holder.timeText.setText(progressString[0]);

        } else {
            // A null status means there is no download entry, so a fixed message is shown in red.
            holder.timeText.setText(StringDecoder.decode("", 158));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try{
            // viewType is the position, as returned by getItemViewType.
            return inflateRow(parent,viewType);
        }catch (VODDownloaderAdapter$Exception e){

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates RecordingViewHolder
            // instances.
            populateRow((RecordingViewHolder) holder,position);
        }catch(VODDownloaderAdapter$Exception e){

        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift whenever items before a row are added or
        // removed.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, so a holder is only ever recycled back into the same
        // position.
        return i;
    }

    @Override
    public int getItemCount() {
        try{
            // Reflects the live size of the shared list passed to the constructor.
            return items.size();
        }catch(VODDownloaderAdapter$Exception e){

        }
        return 0;
    }

}
