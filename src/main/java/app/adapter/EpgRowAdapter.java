/*
 * Binds a Realm-backed list of channels to TV guide rows, each with a number, logo, title, state
 * icons and a horizontal grid of that channel's programmes scrolled to the one airing now. bindRow
 * builds each row: it picks the live programme from either the Date or the Calendar schedule lists
 * and attaches the matching EpgAdapter or EpgAdapter2. Hide and favourite modes turn row clicks
 * into list toggles; otherwise clicks ask LiveTvFragment to play the channel. Focus changes
 * restyle the row and schedule debounced work on the main looper: showing programme details after
 * 400 ms and, when the schedule is missing, fetching it after 150 ms. A minute offset shared by
 * all rows shifts which programme counts as live.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.PlaylistAdapter$Exception;

import app.concurrent.ProfileSyncUtils;
import app.concurrent.RealmConfigHelper;
import config.DebugFlags;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.PlaybackViewCallbacks;
import api.AppSettings;

import vod.ChannelItem;
import vod.EpgProgram;

import com.bumptech.glide.request.RequestOptions;

/**
 * Rows come from an OrderedRealmCollection of ChannelItem; the programme schedule of a row is the
 * EpgProgram attached to its ChannelItem, or an empty EpgProgram when none is attached.
 */
public class EpgRowAdapter extends RealmRecyclerViewAdapter<ChannelItem, RecyclerView.ViewHolder> {

    /**
     * These four lists are not read here; bindRow passes them unchanged to every programme-grid
     * adapter it creates.
     */
    private final List<Long> startTimeList;
    private final List<String> titleList;
    private final List<String> descriptionList;
    private final List<Long> endTimeList;

    private final Context context;
    private final PlaybackViewCallbacks epgSource;
    private final LiveTvFragment fragment;
    private final boolean showSchedule;
    private final boolean useAlternateLabel;
    private final RequestOptions requestOptions;
    /**
     * When true, the next bind of the playing channel's row clears this flag instead of showing
     * the play icon; see updatePlaybackState.
     */
    private boolean playerBusy;
    private Realm realm;
    private OrderedRealmCollection<ChannelItem> programmes;
    /**
     * Replaced on every bindRow, so it holds the grid adapter of whichever row was bound last;
     * focus handling reads the adapter from the holder's grid instead.
     */
    private RecyclerView.Adapter rowAdapter;

    /**
     * Never reassigned in this class, so the "black" branches in createRowViewHolder and
     * onFocusChanged are the ones that run.
     */
    private String theme = "black";
    private String rowSize;
    private List<String> hiddenChannels = new ArrayList<>();
    private boolean hideMode = false;
    private boolean favouriteMode = false;
    private boolean hidePosition = false;
    private List<String> favourites = new ArrayList<>();
    /**
     * Minutes added to the current time when finding the live programme; positive looks ahead,
     * negative looks back.
     */
    private int timeOffset = 0;
    /**
     * Position of the row last shown with the play icon, rebound after a new channel is started so
     * its icon can be cleared.
     */
    private int selectedIndex = 0;
    /**
     * Both handlers are created lazily on the main looper and shared by all rows, so a new request
     * cancels the pending one from any other row.
     */
    private Handler detailsHandler;
    private Handler descriptionHandler;



    /**
     * Looks up each child view once per inflated row so binding does not search the view hierarchy
     * again.
     */
    public static class EpgRowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageButton logoButton;

        public HorizontalGridView channelGrid;
        public View divider;
        public TextView positionText;
        public LinearLayout rowLayout;
        public ViewGroup contentLayout;
        public ImageView catchUpIcon;
        public ImageView showIcon, favIcon, playIcon;

        public EpgRowViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            logoButton = itemView.findViewById(R.id.logo);
            channelGrid = itemView.findViewById(R.id.epgRecyclerView);
            divider = itemView.findViewById(R.id.divider);
            positionText = itemView.findViewById(R.id.position);
            rowLayout = itemView.findViewById(R.id.row);
            contentLayout = itemView.findViewById(R.id.layout);
            catchUpIcon = itemView.findViewById(R.id.catchUpPlaylist);
            showIcon = itemView.findViewById(R.id.show);
            favIcon = itemView.findViewById(R.id.fav);
            playIcon = itemView.findViewById(R.id.play);
        }
    }

    /**
     * The collection is both the adapter's data and the source for getItemCount; rowType chooses
     * the row layout and is also handed to each grid adapter.
     */
    public EpgRowAdapter(OrderedRealmCollection<ChannelItem> play, String rowType,
                         boolean useAlternateLabel, Context context, LiveTvFragment fragment,
                         PlaybackViewCallbacks guideAcc, boolean showSchedule , List<String> titleList , List<Long>startTimeList, List<String> descriptionList, List<Long> endTimeList , boolean playerBusy,
                         Realm realm){
        // Passing true lets RealmRecyclerViewAdapter watch the collection and send change
        // notifications by itself when Realm data changes.
        super(play,true);
        this.context = context;
        this.programmes = play;
        this.showSchedule = showSchedule;
        this.rowSize = rowType;
        this.startTimeList = startTimeList;
        this.titleList = titleList;
        this.descriptionList = descriptionList;
        this.endTimeList = endTimeList;
        this.useAlternateLabel = useAlternateLabel;
        this.fragment = fragment;
        this.playerBusy = playerBusy;
        this.realm=realm;
        // Starts from the global setting; setHidePosition can change it later for this adapter.
        this.hidePosition = AppSettings.hideChannelNumbers;
        epgSource = guideAcc;

        // Shared by every logo load: the fallback drawable shows while loading, and rounded
        // corners of 16 pixels are added only when the setting is on at construction time.
        requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.fallback);
        if (AppSettings.roundedLogosInEpg) {
            requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // If createRowViewHolder throws a PlaylistAdapter$Exception, null is returned to
        // RecyclerView.
        try {
            return createRowViewHolder(parent, viewType);
        } catch (PlaylistAdapter$Exception e) {
            return null;
        }

    }

    /**
     * RecyclerView calls the payload overload below for its binds, so rows are filled through
     * bindItemPayloads rather than through this method.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((EpgRowViewHolder) holder, position);
        } catch (PlaylistAdapter$Exception e) {

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        try {
            bindItemPayloads((EpgRowAdapter.EpgRowViewHolder) holder, position, payloads);
        } catch (PlaylistAdapter$Exception e) {

        }

    }

    /**
     * Only the four size names "xsmall", "small", "large" and "xlarge" (case ignored) select a
     * layout, all in the black style.
     */
    public EpgRowViewHolder createRowViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        try{
            if (theme.equalsIgnoreCase("black")) {
                if (rowSize.equalsIgnoreCase("xsmall")) {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_row_black_xsmall_new, parent, false);
                } else if (rowSize.equalsIgnoreCase("small")) {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_row_black_small, parent, false);
                } else if (rowSize.equalsIgnoreCase("large")) {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_row_black_large_new, parent, false);
                } else if (rowSize.equalsIgnoreCase("xlarge")) {
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.playlist_row_black_xlarge_new, parent, false);
                }
            }

            return new EpgRowViewHolder(itemView);
        }catch (PlaylistAdapter$Exception e){

        }
        return null;

    }

    @Override
    public int getItemCount() {
        int count = 0;
        try
        {
            // A collection whose Realm is closed or whose data was deleted reports invalid, and
            // reading its size then would throw, so zero rows are reported instead.
            if(!programmes.isValid())return 0;
            count = programmes.size();
        }catch(PlaylistAdapter$Exception e){ }
        return count;
    }

    public void bindItem(EpgRowViewHolder holder, int position) {

    }

    public void bindItemPayloads(EpgRowViewHolder holder, int position, List<Object> payloads) {
        // With no payload the flag defaults to true; otherwise the first payload must be a Boolean
        // or the cast throws a ClassCastException.
        boolean partialUpdate = (boolean) (payloads.isEmpty() ? true : payloads.get(0));
        bindRow(holder, position, partialUpdate);
    }

    /**
     * Offsets add up and zero resets: calling with 30 and then 30 gives 60 minutes ahead, and a
     * later call with 0 returns to now. Every row is rebound so its live programme is found again.
     */
    public void addTimeOffset(int val) {
        timeOffset += val;
        if (val == 0) {
            timeOffset = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the adapter in favourite mode, where row clicks toggle stars and add or remove entries
     * in this same list object.
     */
    public void setFavourites(List<String> favourites) {
        try {
            this.favourites = favourites;
            this.favouriteMode = true;
            this.notifyDataSetChanged();
        }catch(PlaylistAdapter$Exception e){

        }
    }

    /**
     * Leaves favourite mode and hands back the list that row clicks edited, so the intended order
     * is setFavourites, clicks, then getFavourites.
     */
    public List<String> getFavourites() {
        try
        {
            this.favouriteMode = false;
            this.notifyDataSetChanged();
            return favourites;
        }catch(PlaylistAdapter$Exception e){}
        return null;
    }

    /**
     * Same pattern as favourites: enters hide mode, where clicks add or remove keys in this list,
     * until getHiddenChannels ends it.
     */
    public void setHiddenChannels(List<String> hiddenChannels) {
        try
        {
            this.hiddenChannels = hiddenChannels;
            hideMode = true;
            this.notifyDataSetChanged();
        }catch(PlaylistAdapter$Exception e){

        }
    }

    public List<String> getHiddenChannels() {
        try
        {
            hideMode = false;
            this.notifyDataSetChanged();
            return hiddenChannels;
        }catch(PlaylistAdapter$Exception e){}
        return null;
    }

    public void setHidePosition(boolean hidePosition) {
        try
        {
            this.hidePosition = hidePosition;
            this.notifyDataSetChanged();
        }catch(PlaylistAdapter$Exception e){}
    }

    /**
     * Binds one channel row: the logo source, labels, mode icons, click and focus listeners, and a
     * fresh programme grid positioned on the live programme. Any exception is printed and leaves
     * the row partly bound.
     */
    private void bindRow(EpgRowViewHolder holder, int position, boolean partialUpdate) {
        try {
            ChannelItem easyPlay = getItem(position);
            EpgProgram attachedProgramme = easyPlay.getAttachmentsOrEmpty();
            // A channel with no attached schedule gets an empty EpgProgram, so the later schedule
            // reads need no null checks on the programme itself.
            EpgProgram rowProgramme = attachedProgramme == null ? new EpgProgram() : attachedProgramme;

            String key = easyPlay.getKey();
            String link = easyPlay.getLink();

            // A non-empty author value on the schedule replaces the channel's own link as the logo
            // source when the EPG-logo setting is on.
            if(AppSettings.preferEpgLogo&&rowProgramme.getAuthorOrEmpty()!=null&&!rowProgramme.getAuthorOrEmpty().isEmpty()){
                link = rowProgramme.getAuthorOrEmpty();
            }

            // Update views
            if (easyPlay.isDownloaded()) {
                // The title text is set only for channels whose isDownloaded returns true; other
                // rows keep whatever text the recycled view already had.
                holder.titleText.setText(key);
            }

            // Positions are zero-based, so the first row shows "1".
            holder.positionText.setText((position + 1) + "");
            if (hidePosition) {
                holder.positionText.setVisibility(View.GONE);
            } else {
                holder.positionText.setVisibility(View.VISIBLE);
            }
            // Runs after the position visibility is set because it may hide the number again and
            // show the play icon for the playing channel.
            updatePlaybackState(holder, position, easyPlay);

            // Single-line titles scroll as a marquee once the row is focused and the title is
            // selected; multi-line titles stop at two lines with an ellipsis.
            holder.titleText.setSingleLine(AppSettings.singleLineTitles);

            if (!AppSettings.singleLineTitles) {
                holder.titleText.setMaxLines(2);
                holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
            }else{
                holder.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }

            // An empty link gives an empty Uri string, which selects the fallback logo below.
            Uri uri = Uri.parse(link);
            // In hide mode every row shows an eye icon reflecting whether its raw key is in
            // hiddenChannels; outside that mode the icon is removed.
            if (hideMode) {
                if (hiddenChannels.contains(key)) {
                    Glide.with(context)
                            .load(R.drawable.hide_ic_icon)
                            .into(holder.showIcon);
                } else {
                    Glide.with(context)
                            .load(R.drawable.show_ic_icon)
                            .into(holder.showIcon);
                }
                holder.showIcon.setVisibility(View.VISIBLE);
            } else {
                if (holder.showIcon.getVisibility() == View.VISIBLE)
                    holder.showIcon.setVisibility(View.GONE);
            }

            // Keys are compared with newlines and tabs stripped, the same cleaning onItemClick
            // applies before it edits the favourites list.
            if (favouriteMode) {
                holder.favIcon.setVisibility(View.VISIBLE);
                if (favourites.contains(key.replace("\n", "").replace("\t", ""))) {
                    Glide.with(context)
                            .load(android.R.drawable.btn_star_big_on)
                            .into(holder.favIcon);
                } else {
                    Glide.with(context)
                            .load(android.R.drawable.btn_star_big_off)
                            .into(holder.favIcon);
                }

            } else {
                if (holder.favIcon.getVisibility() == View.VISIBLE)
                    holder.favIcon.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind because the lambdas capture this row's item
            // and position, and recycled holders would otherwise act on an older channel.
            holder.itemView.setOnClickListener(v -> {
            onItemClick(key, holder, easyPlay, position, v);
        });

            holder.logoButton.setOnClickListener(v -> {
                onPlayClick(easyPlay, position, v);
            });

            holder.titleText.setOnClickListener(v -> {
                onInfoClick(easyPlay, position, v);
            });

            // Returning true marks the long press as handled, so a click is not also sent when the
            // press is released.
            holder.itemView.setOnLongClickListener(v -> {
                return onRowLongClick(v);
            });

            // Catch-up badge
            boolean hasCatchUp = false;
            // The catch-up badge follows isVisible on the channel; the same flag is passed to the
            // grid adapter as hasCatchUp.
            if (easyPlay.isVisible()) {
                holder.catchUpIcon.setVisibility(View.VISIBLE);
                hasCatchUp = true;
            } else {
                holder.catchUpIcon.setVisibility(View.GONE);
            }

            // Logo/artwork
            if (!uri.toString().isEmpty()) {
                // Loads the logo with the shared options, so the placeholder and rounded corners
                // apply to both the link and the fallback.
                Glide.with(context)
                        .load(uri)
                        .apply(requestOptions)
                        .into(holder.logoButton);
            } else {
                Glide.with(context)
                        .load(R.drawable.fallback)
                        .apply(requestOptions)
                        .into(holder.logoButton);
            }

            // Build EPG row
            holder.channelGrid.setFocusable(false);
            // Each programme grid gets a new adapter and layout manager on every bind.
            holder.channelGrid.setHasFixedSize(true);

            // Minus one means no programme covers the current time or the lookup threw; the grid
            // is then left unscrolled and no live genre is taken.
            int liveIndex = -1;
            try {
                // Schedules that carry Date start times use those; otherwise the Calendar lists
                // are searched.
                if (!rowProgramme.getStartTimesOrNull().isEmpty()) {
                    liveIndex = findLiveIndexByDate(rowProgramme.getStartTimesOrNull(), rowProgramme.getEndTimesOrNull(), timeOffset);
                } else {
                    liveIndex = findLiveIndex(rowProgramme.getStartCalendars(), rowProgramme.getEndCalendars(), timeOffset);
                }
            } catch (Exception e) {

            }

            // The adapter type follows the same choice as the lookup: EpgAdapter for Calendar
            // schedules, EpgAdapter2 for Date schedules, and later code tells them apart with
            // instanceof.
            if (rowProgramme.getStartTimesOrNull().isEmpty()) {
                rowAdapter = new EpgAdapter(
                        rowProgramme.getGenresOrNull(),
                        rowProgramme.getStartCalendars(),
                        rowProgramme.getEndCalendars(),
                        easyPlay,
                        rowProgramme,
                        position,
                        epgSource,
                        rowSize,
                        context,
                        liveIndex,
                        hasCatchUp,
                        titleList,
                        startTimeList,
                        descriptionList,
                        endTimeList,
                        false,
                        AppSettings.epgCellOption);
            } else {
                rowAdapter = new EpgAdapter2(
                        easyPlay,
                        rowProgramme,
                        epgSource,
                        rowSize,
                        context,
                        liveIndex,
                        hasCatchUp,
                        titleList, startTimeList, descriptionList, endTimeList,
                        AppSettings.epgCellOption);
            }
            // One span with horizontal orientation lays the programmes out as a single scrolling
            // line.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
            holder.channelGrid.setLayoutManager(layoutManager);
            holder.channelGrid.setAdapter(rowAdapter);

            // The genre of the live programme is handed to the focus handler, which uses it to
            // spot placeholder schedules that need fetching.
            String category = "";
            try{
                if(liveIndex!=-1){
                    category = rowProgramme.getGenresOrNull().get(liveIndex);
                }
            }catch(Exception e){}

            // The focus handler receives the live index twice: once to decide on selection and
            // fetching, once as the programme whose details are shown.
            final int rowIndex = liveIndex;
            final String cat = category;
            holder.itemView.setOnFocusChangeListener((view , hasFocus) -> {
                    onFocusChanged(rowIndex, cat, easyPlay, holder, rowProgramme, position, rowIndex, view, hasFocus);
            });

            // The adapter is given the minute offset before scrolling; an immediate jump followed
            // by a smooth scroll settles the grid on the live cell.
            if (liveIndex != -1) {
                RecyclerView.Adapter adapter = holder.channelGrid.getAdapter();
                if (adapter instanceof EpgAdapter) {
                    ((EpgAdapter) adapter).shiftTime(timeOffset);

                } else {
                    ((EpgAdapter2) adapter).offsetTime(timeOffset);

                }
                holder.channelGrid.scrollToPosition(liveIndex);
                holder.channelGrid.setSelectedPosition(liveIndex);
                holder.channelGrid.smoothScrollToPosition(liveIndex);
            }

            // Demo mode overrides the real name and logo after everything else is bound.
            if (DebugFlags.demoMode) {
                holder.titleText.setText("Channel Name");
                Glide.with(context)
                        .load(R.drawable.fallback)
                        .into(holder.logoButton);
            }
        }catch(Exception e){
              e.printStackTrace();
        }
    }

    // Compute live programme index from precomputed Calendar lists
    private int findLiveIndex(List<Calendar> starts, List<Calendar> ends, int timeOffset) {
        // The reference time is now, or now plus the offset in minutes when it is non-zero.
        Date now = new Date();
        if (timeOffset != 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MINUTE, timeOffset);
            now.setTime(c.getTimeInMillis());
        }
        try {
            for (int i = 0; i < starts.size(); i++) {
                Date s = starts.get(i).getTime();
                Date e = ends.get(i).getTime();
                // Starts are inclusive and ends exclusive: for a show from 10:00 to 10:30, the
                // time 10:00 matches it and 10:30 falls to the next show. The first match wins.
                if ((now.after(s) || s.equals(now)) && now.before(e)) return i;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no programme covers the time, or when the lists differ in length or hold a
        // null, which throws inside the loop.
        return -1;
    }

    // Compute live programme index from schedule Date lists
    private int findLiveIndexByDate(List<Date> starts, List<Date> ends, int timeOffset) {
        // Same search as findLiveIndex, but over Date values directly instead of converting
        // Calendars.
        Date now = new Date();
        if (timeOffset != 0) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MINUTE, timeOffset);
            now.setTime(c.getTimeInMillis());
        }
        try {
            for (int i = 0; i < starts.size(); i++) {
                Date s = starts.get(i);
                Date e = ends.get(i);
                if ((now.after(s) || s.equals(now)) && now.before(e)) return i;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
        return -1;
    }

    /**
     * info is the channel key; the mode flags decide whether a click toggles hidden state, toggles
     * a favourite, or plays the channel.
     */
    private void onItemClick(String info, EpgRowViewHolder holder, ChannelItem easyPlay, int position, View view) {
        if (hideMode) {
            // The icon is flipped immediately instead of rebinding, and the raw key is stored
            // without cleaning, unlike favourites.
            if (hiddenChannels.contains(info)) {
                Glide.with(context)
                        .load(R.drawable.show_ic_icon)
                        .into(holder.showIcon);
                hiddenChannels.remove(info);
            } else {
                Glide.with(context)
                        .load(R.drawable.hide_ic_icon)
                        .into(holder.showIcon);
                hiddenChannels.add(info);
            }
        } else if (favouriteMode) {
            // Newlines and tabs are stripped so the stored value matches the check made in
            // bindRow.
            String cleaned = info.replace("\n","");
            cleaned = cleaned.replace("\t","");
            if (favourites.contains(cleaned)) {
                Glide.with(context)
                        .load(android.R.drawable.btn_star_big_off)
                        .into(holder.favIcon);
                favourites.remove(cleaned);
                // The local list and the fragment are both updated, so the fragment sees each
                // change as it happens rather than only when getFavourites is called.
                fragment.removeFavourite(easyPlay);

            } else {
                Glide.with(context)
                        .load(android.R.drawable.btn_star_big_on)
                        .into(holder.favIcon);
                favourites.add(cleaned);
                fragment.addFavourite(easyPlay);

            }

        } else {
            // Rebinds the row last marked as playing so its play icon can be cleared, then
            // refreshes this row's icon directly.
            fragment.playChannel(easyPlay, position, false, false, false);
            notifyItemChanged(selectedIndex);
           updatePlaybackState(holder, position, easyPlay);
        }
    }

    private void onPlayClick(ChannelItem easyPlay, int position, View v) {
        try{
            fragment.playChannel(easyPlay, position, false, false, false);
        }catch(PlaylistAdapter$Exception e){

        }
    }

    private void onInfoClick(ChannelItem easyPlay, int position, View v) {
        try{
            fragment.playChannel(easyPlay, position, false, false, false);
        }catch(PlaylistAdapter$Exception e){

        }
    }

    /**
     * Consumes every long press on a row so it is not also treated as a click.
     */
    private static boolean onRowLongClick(View v) {

        return true;

    }

    /**
     * liveIndex and i carry the same value from bindRow: the first drives fetching and selection,
     * the second picks which programme's details are shown.
     */
    private void onFocusChanged(int liveIndex, String category, ChannelItem easyPlay, EpgRowViewHolder holder, EpgProgram rowProgramme, int position, int i, View view, boolean hasFocus) {
        if (hasFocus) {
            // A schedule is fetched only when the setting allows it and the row has no live
            // programme or its live genre is one of the two placeholder texts, compared ignoring
            // case.
            if (AppSettings.fetchMissingEpg) {
                if (liveIndex == -1 || category.equalsIgnoreCase("[No channel info]") || category.equalsIgnoreCase("no information")) {
                    scheduleDetailsUpdate(easyPlay);
                }
            }

            // Selecting the title is what starts its marquee scroll when titles are single-line.
            holder.titleText.setSelected(true);

            // Debounced by 400 ms, so moving quickly through rows shows details only for the row
            // where focus stays.
            scheduleDescriptionUpdate(rowProgramme, easyPlay, position, holder.channelGrid, i);

            Drawable drawFocused = context.getResources().getDrawable(R.drawable.playlist_background_focused);
            holder.contentLayout.setBackground(drawFocused);

            // Focused rows select the live cell; refreshing from position 1 to the last index
            // leaves cell 0 untouched. With five programmes that is positions 1 to 4.
            if (liveIndex != -1) {
                RecyclerView.Adapter adapter = holder.channelGrid.getAdapter();

                // Focus the currently-playing programme when the row gains focus
                if (!theme.equalsIgnoreCase("black") && !theme.equalsIgnoreCase("default")) {
                    return;
                }

                // The theme check above passes because theme is only ever "black" here.
                holder.channelGrid.setSelectedPosition(liveIndex);
                holder.channelGrid.smoothScrollToPosition(liveIndex);
                if (adapter instanceof EpgAdapter) {
                    ((EpgAdapter) adapter).setItemSelected(true, liveIndex);
                    ((EpgAdapter) adapter).updateRange(1, rowProgramme.getStartCalendars().size() - 1);
                } else {
                    ((EpgAdapter2) adapter).refreshFocus(true, liveIndex);
                    ((EpgAdapter2) adapter).refreshRange(1, rowProgramme.getStartTimesOrNull().size() - 1);
                }

            }
        } else {

            // Losing focus stops the marquee and restores the plain background.
            holder.titleText.setSelected(false);

            Drawable nrFocused = context.getResources().getDrawable(R.drawable.playlist_background);
            holder.contentLayout.setBackground(nrFocused);


            if (theme.equalsIgnoreCase("black") || theme.equalsIgnoreCase("default")) {
                RecyclerView.Adapter adapter = holder.channelGrid.getAdapter();

                if (adapter instanceof EpgAdapter) {
                    ((EpgAdapter) adapter).setItemSelected(false, liveIndex);
                } else {
                    ((EpgAdapter2) adapter).refreshFocus(false, liveIndex);

                }
                // On blur all cells from 0 to the last index are refreshed and the grid returns to
                // the live cell; if either step throws, only cell 0 is refreshed.
                try {
                    if (adapter instanceof EpgAdapter) {
                        ((EpgAdapter) adapter).updateRange(0, rowProgramme.getStartCalendars().size() - 1);
                    } else {
                        ((EpgAdapter2) adapter).refreshRange(0, rowProgramme.getStartTimesOrNull().size() - 1);
                    }
                    holder.channelGrid.setSelectedPosition(liveIndex);
                    holder.channelGrid.smoothScrollToPosition(liveIndex);
                } catch (Exception e) {
                    if (adapter instanceof EpgAdapter) {
                        ((EpgAdapter) adapter).updateRange(0, 0);
                    } else {
                        ((EpgAdapter2) adapter).refreshRange(0, 0);
                    }
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Builds the details for programme i of a channel and hands them to the fragment. Index -1, a
     * null schedule, or a failing read send a "No Information" entry with empty fields, index -1
     * and null times instead.
     */
    private void showProgrammeInfo(ChannelItem easyPlay, EpgProgram rowProgramme, int i, int position, HorizontalGridView channelGrid) {
        // The channel may have been deleted from Realm during the 400 ms delay, and reading a
        // deleted object throws.
        if(!easyPlay.isValid())return;
        if(rowProgramme!=null) {
            try{
                if (i != -1) {
                    String category = rowProgramme.getGenresOrNull().get(i);
                    String channelName = "";
                    String cast = rowProgramme.getActorsOrNull().get(i);
                    if (cast == null) {
                        cast = "";
                    }
                    String status = rowProgramme.getDirectorsOrNull().get(i);
                    // The time range is built from one of two label styles, for example "20:00 -
                    // 21:00", chosen by the constructor flag.
                    String duration = useAlternateLabel
                            ? rowProgramme.getStartTimeLabel(i) + " - " + rowProgramme.getEndTimeLabel(i)
                            : rowProgramme.getStartDisplayLabel(i) + " - " + rowProgramme.getEndDisplayLabel(i);

                    String logo = easyPlay.getLink();

                    // Unlike bindRow, any non-null author value replaces the link here, even an
                    // empty one.
                    if(AppSettings.preferEpgLogo&&rowProgramme.getAuthorOrEmpty()!=null){
                        logo = rowProgramme.getAuthorOrEmpty();
                    }
                    channelName = easyPlay.getKey();

                    Calendar start;
                    Calendar end;
                    // Date schedules are wrapped in new Calendars so the fragment always receives
                    // Calendars; when the lists cannot be read, null times are passed.
                    try {
                        if (rowProgramme.getStartTimesOrNull() != null && !rowProgramme.getStartTimesOrNull().isEmpty()) {
                            start = Calendar.getInstance();
                            start.setTime(rowProgramme.getStartTimesOrNull().get(i));
                            end = Calendar.getInstance();
                            end.setTime(rowProgramme.getEndTimesOrNull().get(i));
                        } else {
                            start = rowProgramme.getStartCalendars().get(i);
                            end = rowProgramme.getEndCalendars().get(i);
                        }
                    } catch (Exception e) {
                        start = null;
                        end = null;
                    }

                    // Demo mode replaces the title and description text but keeps the real cast,
                    // times and channel.
                    if (DebugFlags.demoMode) {
                        fragment.showProgrammeDetails("Programme Title", cast, context.getString(R.string.lorem), duration, logo, channelName, position, i, channelGrid, start, end, easyPlay);
                    } else {
                        fragment.showProgrammeDetails(category, cast, status, duration, logo, channelName, position, i, channelGrid, start, end, easyPlay);
                    }
                } else {
                    String category = "No Information";
                    String director = "";
                    String channelName = "";
                    String cast = "";
                    String duration = "";


                    String logo = easyPlay.getLink();

                    if(AppSettings.preferEpgLogo&&rowProgramme.getAuthorOrEmpty()!=null){
                        logo = rowProgramme.getAuthorOrEmpty();
                    }
                    channelName = easyPlay.getKey();

                    fragment.showProgrammeDetails(category, cast, director, duration, logo, channelName, position, -1, channelGrid, null, null, easyPlay);


                }
            }catch(Exception e){
                // Any failure while reading the schedule falls back to the same "No Information"
                // entry, with the logo rule still applied.
                e.printStackTrace();
                String category = "No Information";
                String director = "";
                String channelName = "";
                String cast = "";
                String duration = "";

                String logo = easyPlay.getLink();

                if(AppSettings.preferEpgLogo&&rowProgramme.getAuthorOrEmpty()!=null){
                    logo = rowProgramme.getAuthorOrEmpty();
                }
                channelName = easyPlay.getKey();
                fragment.showProgrammeDetails(category, cast, director, duration, logo, channelName, position, -1, channelGrid, null, null, easyPlay);
            }
        }else {
            // With no schedule object only the channel's own link can serve as the logo.
            String category = "No Information";
            String director = "";
            String channelName = "";
            String cast = "";
            String duration = "";



            String logo = easyPlay.getLink();
            channelName = easyPlay.getKey();
            fragment.showProgrammeDetails(category, cast, director, duration, logo, channelName, position, -1, channelGrid, null, null, easyPlay);

        }
    }
    /**
     * Must run inside a Realm transaction: it stores the fetched schedule, looks up the first
     * stored schedule whose "channel_id" equals the new one's title, and attaches it to the
     * channel if found.
     */
    private static void linkChannel(Object d, ChannelItem data, Realm realm) {
        EpgProgram details = (EpgProgram) d;
        realm.insert(details);
        EpgProgram info = (EpgProgram) realm.where(EpgProgram.class).equalTo("channel_id", details.getTitleOrNull()).findFirst();
        if (info != null) data.setAttachments(info);

    }
    private void loadChannelData(ChannelItem data, Object d) {
        try{
            // The result compared to the text "no information" goes to ProfileSyncUtils.syncUser
            // instead of being stored; any other result is cast to EpgProgram in linkChannel.
            if(d.equals("no information")) {
                ProfileSyncUtils.syncUser(data);
            }else {
                // A separate Realm instance is opened for the write and closed in finally, so it
                // is released even when the transaction throws; executeTransaction cancels the
                // write on failure before the error is printed.
                Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                try {
                    realm.executeTransaction((t) -> linkChannel(d, data, t));
                } finally {
                    realm.close();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private static void doNothing() {

    }
    private void loadChannelDetails(ChannelItem data) {
        // Does nothing unless fetching is enabled and a lookup key is configured.
        if (!AppSettings.fetchMissingEpg || AppSettings.epgLookupKey.isEmpty()) return;
        // The fetch runs on the IO scheduler and the result is stored on the main thread; the
        // error consumer prints failures so RxJava does not treat them as unhandled.
        ProfileSyncUtils.fetchProfileObservable(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext((d) -> {
                        loadChannelData(data,d);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(() -> doNothing())
                .subscribe((d) -> { }, Throwable::printStackTrace);
    }
    /**
     * Debounces fetches: clearing the handler first cancels any pending fetch, so only a row that
     * keeps focus for 150 ms triggers one.
     */
    private void scheduleDetailsUpdate(ChannelItem data) {
        int delay = 150;
        if (detailsHandler == null) {
            detailsHandler = new Handler(Looper.getMainLooper());
        }
        detailsHandler.removeCallbacksAndMessages(null);
        detailsHandler.postDelayed(() -> loadChannelDetails(data), delay);

    }

    /**
     * Same debounce for the details panel with a 400 ms delay; the lambda captures this row's
     * schedule and index.
     */
    private void scheduleDescriptionUpdate(EpgProgram rowProgramme, ChannelItem easyPlay, int position, HorizontalGridView horizontalGridView, int i) {
        int delay = 400;

        if (descriptionHandler == null) {
            descriptionHandler = new Handler(Looper.getMainLooper());
        }
        descriptionHandler.removeCallbacksAndMessages(null);
        descriptionHandler.postDelayed(() -> {
            showProgrammeInfo(easyPlay, rowProgramme, i, position, horizontalGridView);
        }, delay);
    }
    // Shows the play icon in place of the position number for the channel that is currently playing
    private void updatePlaybackState(EpgRowViewHolder holder, int position, ChannelItem easyPlay) {
        try {
            // Matching is by URL against the globally playing channel; returning here skips the
            // code that would show the position number again.
            if (!playerBusy &&(AppSettings.playingChannel != null && AppSettings.playingChannel.isValid() && AppSettings.playingChannel.getUrl().equals(easyPlay.getUrl()))) {
                holder.positionText.setVisibility(View.GONE);
                holder.playIcon.setVisibility(View.VISIBLE);
                selectedIndex = position;
                playerBusy = false;
                return;
            }

            // While playerBusy is set, the playing row only clears the flag, so the icon first
            // appears on a later bind of that row.
            if (AppSettings.playingChannel != null && AppSettings.playingChannel.isValid() && AppSettings.playingChannel.getUrl().equals(easyPlay.getUrl())) {
                playerBusy = false;
            }

            holder.playIcon.setVisibility(View.GONE);

            // Respects hidePosition so a hidden number is not shown again when the play icon is
            // removed.
            if (!hidePosition) {
                holder.positionText.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
