package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.infa.im.guardianstreams.R;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.adapter.ChannelsLayoutAdapter$NullPointerException;

import app.concurrent.MediaStoreHelper;
import app.concurrent.ProfileSyncUtils;
import app.concurrent.RealmConfigHelper;
import app.concurrent.ViewUtils;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.List;

import api.AppSettings;

import vod.ChannelItem;
import vod.EpgProgram;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import config.DebugFlags;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Binds channel rows in three modes. Normal mode opens the channel on click. Hide mode toggles the
 * hidden list. Favourite mode toggles favourites and persists them.
 */
public class ChannelListAdapter extends RealmRecyclerViewAdapter<ChannelItem, ChannelListAdapter.ChannelViewHolder> {
    private int selectedPosition = -1;
    private int playingPosition = -1;
    private LiveTvFragment fragment;
    private OrderedRealmCollection<ChannelItem> channels;
    private Context context;
    private List<String> hiddenChannels = new ArrayList<>();
    private boolean hideMode = false;

    private boolean favouriteMode = false;
    private List<String> favouriteChannels = new ArrayList<>();

    private final boolean flag;
    private final String layoutSize;
    private String groupName;
    private Handler handler;
    private boolean showProgramme;
    private Realm realm;

    public ChannelListAdapter(OrderedRealmCollection<ChannelItem> data, Context context, LiveTvFragment fragment, boolean flag, String layoutSize, List<String> hiddenChannels, String groupName, boolean showProgramme, Realm realm) {
        super(data, true);
        // Invalid or null data is not kept, so getItemCount reports 0.
        if (data != null && data.isValid()) {
            this.channels = data;
        }
        this.flag = flag;
        this.layoutSize = layoutSize;
        this.context = context;
        this.fragment = fragment;
        this.groupName = groupName;
        this.showProgramme = showProgramme;
        this.realm = realm;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        try {
            bindRow(holder, position);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
        }
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position, List payloads) {
        try {
            bindRowWithPayloads(holder, position, payloads);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            return createRow(viewGroup, viewType);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
            return null;
        }
    }

    public void bindRow(ChannelViewHolder holder, int pos) {
    }

    public void bindRowWithPayloads(ChannelViewHolder holder, int pos, List<Object> payloads) {
        // An empty payload list means animate. Otherwise the first payload must be a Boolean.
        boolean animate = true;
        if (!payloads.isEmpty()) {
            animate = (Boolean) payloads.get(0);
        }
        bindChannel(holder, pos, animate);
    }

    private void bindChannel(ChannelViewHolder holder, int pos, boolean animate) {
        ChannelItem item = getItem(pos);
        if (item != null && item.isValid()) {
            String channelName = item.getKey();
            holder.nameView.setText(channelName);
            // The displayed number is 1-based: position 0 shows "1".
            holder.numberView.setText((pos + 1) + "");
            if (AppSettings.hideChannelNumbers) {
                holder.numberView.setVisibility(View.GONE);
            } else {
                holder.numberView.setVisibility(View.VISIBLE);
            }

            // An index of -1 and an empty value mean no programme title was found. The focus
            // listener uses them to decide whether to fetch EPG.
            int index = -1;
            String value = "";
            EpgProgram attachments = item.getAttachmentsOrEmpty();
            if (attachments != null) {
                index = ViewUtils.findIndex(item);
                if(index != -1){
                    List<String> titles = attachments.getGenresOrNull();
                    // Assumes the genres list is non-null and longer than the index returned by
                    // findIndex.
                    value = titles.get(index);
                    holder.epgView.setText(" -  " + value);
                }
            }
            if(item.isHidden()){
                holder.favStarView.setVisibility(View.VISIBLE);
            } else {
                holder.favStarView.setVisibility(View.GONE);
            }
            if(item.isArchived()){
                holder.lockView.setVisibility(View.VISIBLE);
            } else {
                holder.lockView.setVisibility(View.GONE);
            }
            updateCatchUpIndicator(holder, pos, item);
            if(item.isVisible()){
                    holder.catchUpView.setVisibility(View.VISIBLE);
            } else {
                holder.catchUpView.setVisibility(View.GONE);
            }
            BaseRequestOptions requestOptions = new RequestOptions();

            // Glide's RoundedCorners radius is in pixels.
            if (AppSettings.transformLogos) {
                requestOptions = (RequestOptions) requestOptions.transform(new RoundedCorners(16));
            }
            requestOptions.placeholder(R.drawable.fallback);
            String logo = item.getLink();
            try {
                // With showProgramme set, the programme's author value replaces the channel link
                // as the logo source. Any exception keeps the channel link.
                if (showProgramme) {
                    if (!(item.getAttachmentsOrEmpty() == null)) {
                        if(!(attachments.getAuthorOrEmpty() == null)){
                            logo = attachments.getAuthorOrEmpty();
                        }
                    }
                }
            } catch (Exception e) {

            }
            Uri uri = Uri.parse(logo);
            Glide.with(context).load(uri).apply(requestOptions).into(holder.logoView);

            // These are copied into effectively final locals so the lambda can capture them.
            int finalIndex = index;
            String finalValue = value;
            holder.rowView.setOnFocusChangeListener((view, hasFocus) -> onChannelFocus(finalIndex, finalValue, item, attachments, pos, view, hasFocus));
            holder.logoView.setOnClickListener(v -> onRowClick(item, pos, v));
            holder.nameView.setOnClickListener((v -> onNameClick(item, pos, v)));
            holder.epgView.setOnClickListener((v -> onEpgClick(item, pos, v)));
            // The row click checks hideMode and favouriteMode when it fires, not when it was
            // bound.
            holder.rowView.setOnClickListener((v -> onIconClick(channelName, holder, item, pos, v)));
            holder.rowView.setOnLongClickListener(v -> onRowLongClick(v));

            if (AppSettings.hideChannelNumbers) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.logoView.getLayoutParams();
                // Margins are in pixels. The left inset stands in for the hidden number column.
                layoutParams.setMargins(20, 0, 0, 0);
                holder.numberView.setVisibility(View.GONE);
            } else {
                holder.numberView.setVisibility(View.VISIBLE);
            }

            // This must come after the star, lock, catch-up and play updates above, because hide
            // mode overrides those indicators.
            if (hideMode) {
                if (hiddenChannels.contains(channelName)) {
                    Glide.with(context).load(R.drawable.hide_ic_icon).into(holder.showView);
                } else {
                    Glide.with(context).load(R.drawable.show_ic_icon).into(holder.showView);
                }
                holder.showView.setVisibility(View.VISIBLE);
                holder.favView.setVisibility(View.GONE);
                holder.favStarView.setVisibility(View.GONE);
                holder.catchUpView.setVisibility(View.GONE);
                holder.playView.setVisibility(View.GONE);
            } else {
                if (holder.showView.getVisibility() == View.VISIBLE) {
                    holder.showView.setVisibility(View.GONE);
                }
            }

            // This runs after the hide-mode block, so if both modes are on, favourite mode wins
            // and showView is hidden.
            if (favouriteMode) {
                holder.favView.setVisibility(View.VISIBLE);
                if (favouriteChannels.contains(channelName.replace("\n", "").replace("\t", ""))) {
                    Glide.with(context).load(android.R.drawable.btn_star_big_on).into(holder.favView);
                } else {
                    Glide.with(context).load(android.R.drawable.btn_star_big_off).into(holder.favView);
                }
                holder.showView.setVisibility(View.GONE);
                holder.favStarView.setVisibility(View.GONE);
                holder.catchUpView.setVisibility(View.GONE);
                holder.playView.setVisibility(View.GONE);
            } else {
                if (holder.favView.getVisibility() == View.VISIBLE) {
                    holder.favView.setVisibility(View.GONE);
                }
            }

            // Kept last so the placeholder name, title and logo overwrite everything bound above.
            if (DebugFlags.demoMode) {
                holder.nameView.setText("Channel Name");
                holder.epgView.setText(" - Programme Title");
                Glide.with(context).load(R.drawable.fallback).into(holder.logoView);
            }
        }
    }

    private void onChannelFocus(int finalIndex, String finalValue, ChannelItem item, EpgProgram attachments, int pos, View view, boolean hasFocus) {
        if (hasFocus) {
            // A fetch is scheduled when no title was found, or when the title is one of the
            // placeholder texts (compared ignoring case).
            if (AppSettings.fetchMissingEpg && (finalIndex == -1 || finalValue.equalsIgnoreCase("[No channel info]") || finalValue.equalsIgnoreCase("no information"))) {
                scheduleEpgFetch(item);
            }
            fragment.selectChannel(item, attachments, item.getKey(), pos);
        }
    }

    private void onRowClick(ChannelItem item, int pos, View v) {
        try {
            fragment.openChannel(item, pos, flag);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {

        }
    }

    private void onNameClick(ChannelItem item, int pos, View v) {
        try {
            fragment.openChannel(item, pos, flag);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {

        }
    }

    private void onEpgClick(ChannelItem item, int pos, View v) {
        try {
            fragment.openChannel(item, pos, flag);
        } catch (ChannelsLayoutAdapter$NullPointerException e) {

        }
    }

    private void onIconClick(String channelName, ChannelViewHolder holder, ChannelItem item, int pos, View v) {
        // The icon is swapped in place without rebinding the row.
        if (hideMode) {
            if (hiddenChannels.contains(channelName)) {
                Glide.with(context).load(R.drawable.show_ic_icon).into(holder.showView);
                hiddenChannels.remove(channelName);
            } else {
                Glide.with(context).load(R.drawable.hide_ic_icon).into(holder.showView);
                hiddenChannels.add(channelName);
            }
        } else if (favouriteMode) {
            // The stored favourite name has newline and tab characters removed.
            String s = channelName.replace("\n", "");
            s = s.replace("\t", "");
            if (favouriteChannels.contains(s)) {
                Glide.with(context).load(android.R.drawable.btn_star_big_off).into(holder.favView);
                favouriteChannels.remove(s);
                MediaStoreHelper.removeEntries(AppSettings.mediaStoreTarget, item.getKey(), AppSettings.mainGroupName, context);
            } else {
                Glide.with(context).load(android.R.drawable.btn_star_big_on).into(holder.favView);
                favouriteChannels.add(s);
                MediaStoreHelper.insertSharedEntries(AppSettings.mediaStoreTarget, item, AppSettings.mainGroupName, context);
            }
        } else {
            // Rebinding the previously playing row lets its play indicator be cleared before this
            // row's indicator is updated.
            fragment.openChannel(item, pos, flag);
            notifyItemChanged(playingPosition);
            updateCatchUpIndicator(holder, pos, item);
        }
    }

    /**
     * Returning true consumes the long press, so no click is delivered after it.
     */
    private static boolean onRowLongClick(View v) {
        return true;
    }

    public ChannelViewHolder createRow(ViewGroup viewGroup, int viewType) {
        View itemView = null;
        // "small" and "xsmall" share a layout. Any value other than the four listed leaves
        // itemView null for the ViewHolder.
        if (layoutSize.equals("small") || layoutSize.equals("xsmall")) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_layout_row, viewGroup, false);
        } else if (layoutSize.equals("large")) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_layout_row_large, viewGroup, false);
        } else if (layoutSize.equals("xlarge")) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.channel_layout_row_xlarge, viewGroup, false);
        }
        return new ChannelViewHolder(itemView);
    }

    /**
     * doc must be an EpgProgram. The channel gets attachments only when the lookup by channel_id
     * finds a stored programme.
     */
    private static void attachProgramme(Object doc, ChannelItem channel, Realm realm) {
        EpgProgram p = ((EpgProgram) doc);

        realm.insert(p);
        EpgProgram result = null;
        if ((result = (EpgProgram) realm.where(EpgProgram.class).equalTo("channel_id", p.getTitleOrNull()).findFirst()) != null) {
            channel.setAttachments(result);
        }
    }

    private void loadEpgInfo(ChannelItem channel, Object s) {
        try {
            // The "no information" result triggers a user sync instead of storing a programme.
            if (s.equals("no information")) {
                ProfileSyncUtils.syncUser(channel);
            } else {
                // Uses its own Realm instance, closed once the transaction returns. Exceptions are
                // printed and dropped.
                Realm epgRealm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
                try {
                    epgRealm.executeTransaction(realm -> {
                        attachProgramme(s, channel, realm);
                    });
                } finally {
                    epgRealm.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void noOp() {
    }

    private void fetchEpg(ChannelItem channel) {
        // Does nothing when EPG is disabled or no sources are configured.
        if (!AppSettings.fetchMissingEpg || AppSettings.epgLookupKey.isEmpty()) {
            return;
        }
        Observable<Object> objectObservable = ProfileSyncUtils.fetchProfileObservable(channel);
        objectObservable = objectObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        objectObservable.doOnNext(s -> loadEpgInfo(channel, s)).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> noOp()).subscribe(s -> noOp(), e -> e.printStackTrace());
    }

    private void updateCatchUpIndicator(ChannelViewHolder holder, int pos, ChannelItem item) {
        try {
            // The play indicator shows only when the current session's URL equals this item's URL.
            // playingPosition changes only on a match, so it holds the last matched row.
            if (AppSettings.playingChannel != null && AppSettings.playingChannel.isValid() && AppSettings.playingChannel.getUrl().equals(item.getUrl())) {
                holder.playView.setVisibility(View.VISIBLE);
                playingPosition = pos;
            } else {
                holder.playView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves favourite mode and rebinds every row as a side effect. The returned list is the
     * adapter's own list.
     */
    public List<String> getFavouriteChannels() {
        try {
            favouriteMode = false;
            notifyDataSetChanged();
            return favouriteChannels;
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
            return null;
        }
    }

    public List<String> getHiddenChannels() {
        try {
            hideMode = false;
            notifyDataSetChanged();
            return hiddenChannels;
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
            return null;
        }
    }

    /**
     * The caller's list is kept by reference, so later toggles add to and remove from it directly.
     */
    public void setFavouriteChannels(List<String> favouriteChannels) {
        try {
            this.favouriteChannels = favouriteChannels;
            favouriteMode = true;
            notifyDataSetChanged();
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
        }
    }

    /**
     * The caller's list is kept by reference and mutated by later hide toggles.
     */
    public void setHiddenChannels(List<String> hiddenChannels) {
        try {
            this.hiddenChannels = hiddenChannels;
            hideMode = true;
            notifyDataSetChanged();
        } catch (ChannelsLayoutAdapter$NullPointerException e) {
        }
    }

    @Override
    // This method fetches the number of items in our RecyclerView.
    public int getItemCount() {
        return channels == null || !channels.isValid() ? 0 : channels.size();
    }

    private void scheduleEpgFetch(ChannelItem channel) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Debounce: every pending fetch is dropped, so rapid focus changes fetch EPG only for the
        // last channel, 150 ms after focus lands.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed((() -> fetchEpg(channel)), 150);
    }

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView numberView;
        public TextView epgView;
        public ImageView logoView;
        public ImageView favStarView;
        public ImageView lockView;
        public ImageView catchUpView;
        public ImageView playView;
        public ImageView showView;
        public ImageView favView;
        public LinearLayout rowView;

        public ChannelViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            numberView = (TextView) view.findViewById(R.id.number);
            epgView = (TextView) view.findViewById(R.id.epg);
            logoView = (ImageView) view.findViewById(R.id.logo);
            favStarView = view.findViewById(R.id.favStar);
            lockView = view.findViewById(R.id.lock);
            catchUpView = view.findViewById(R.id.catchUpPlaylist);
            playView = view.findViewById(R.id.play);
            showView = view.findViewById(R.id.show);
            favView = view.findViewById(R.id.fav);
            rowView = view.findViewById(R.id.row);
        }
    }
}
