/*
 * Feeds a horizontal RecyclerView row in which position 0 is a control tile and each later
 * position n shows the poster of items[n - 1]. In stalker mode, the control tile starts as "Load"
 * when the row holds fewer than two tracks. Clicking it runs loadItems on an io thread, which
 * authenticates, pages through the series list and sorts it. showLoaded then runs on the main
 * thread, swaps the results into items and relabels the tile "Vertical List". After that, or
 * whenever the label is not "Load" or stalker mode is off, a click hands the list to the presenter
 * instead; focus, click and key events on both kinds of tile are forwarded to the
 * ChannelListCallbacks presenter.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SeriesAppleHorizontalItemsAdapter$ParseException;
import com.gardario.im.vod.MoviesFragment;

import app.concurrent.ProfileSyncUtils;
import app.epg.ContentParser;
import logging.AppLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ChannelListCallbacks;
import api.AppSettings;

import org.json.JSONObject;

import vod.Track;

import imaging.ImageRequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SeriesAppleAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, shared by reference with the caller; showLoaded clears and refills this same
     * object, and bindItem reads it with an offset of one because position 0 is the control tile.
     */
    private List<Track> items;
    private int focusPosition;
    /**
     * When true, posters load the artwork image first and fall back to the path image on error;
     * when false, only the path image is loaded.
     */
    private boolean useGlide;
    private Context context;
    private ChannelListCallbacks presenter;
    private String authToken;
    private String randomKey;
    /**
     * Result of the last loadItems run, written on the io thread and copied into items by
     * showLoaded on the main thread. It is set before any network call, so a failed load still
     * leaves a copy of the original items.
     */
    private List<Track> loadedItems;
    /**
     * Copies of the loaded tracks with genre set to "ALL"; stays null when loading or sorting
     * fails, and showLoaded nulls it after appending so the same copies are added to sharedItems
     * only once.
     */
    private List<Track> loadedShared;
    private TextView countText;
    private List<Track> sharedItems;

    public SeriesAppleAdapter(List<Track> list, Context context, ChannelListCallbacks itemActions, boolean imageLoader, int row, TextView textView, List<Track> shared) {
        useGlide=imageLoader;
        items = list;
        this.context = context;
        presenter = itemActions;
        // Row index reported to the presenter through onTabSelected whenever this row's load tile
        // or an item tile gains focus.
        focusPosition =row;
        countText=textView;
        sharedItems=shared;
    }

    /**
     * Gaining focus reports this row to the presenter, frames the poster with the focused
     * background and 8 px padding, plays scale_in on mainLayout and passes the focused track on;
     * losing focus restores the plain background, zero padding and scale_out. columnIndex is
     * already the item index, one less than the adapter position.
     */
    private void onItemFocus(SeriesAppleAdapter.ItemHolder itemHolder, int columnIndex, View v, boolean b) {
        try {
            if (b) {
                presenter.onTabSelected(focusPosition);
                Drawable drawable = context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
                itemHolder.posterImage.setBackground(drawable);
                itemHolder.posterImage.setPadding(8,8,8,8);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
                itemHolder.mainLayout.startAnimation(animation);
                presenter.onItemFocused(items.get(columnIndex));
            } else {
                Drawable drawable = context.getResources().getDrawable(R.drawable.series_item_background);
                itemHolder.posterImage.setBackground(drawable);
                itemHolder.posterImage.setPadding(0, 0, 0, 0);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out);
                itemHolder.mainLayout.startAnimation(animation);
            }
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
    }

    /**
     * position here is the item index, not the adapter position.
     */
    private void playItem(int position, View view) {
        try {
            presenter.onChannelSelected(items.get(position));
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
    }
    /**
     * Runs on an io scheduler thread and returns true whatever fails, so the subscriber in
     * onLoadClick always reaches showLoaded. The current items stay at the front; page "0" and
     * then pages 2 up to the page count for the first item's album are appended, the tail after
     * the seed is sorted, and shared copies are built. With an empty items list, items.get(0)
     * throws, the outer catch swallows it and loadedItems stays an empty copy.
     */
    private Boolean loadItems() {
        List<Track> loaded = new ArrayList<>(items);
        loadedItems = loaded;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The handshake response carries the token and random value under "js"; the token
            // becomes the Bearer value used by every later call.
            JSONObject jsonObject = new JSONObject(AppSettings.stalkerApi.handshake(AppSettings.stalkerIp, AppSettings.stalkerPort, AppSettings.stalkerHost, AppSettings.stalkerUser).execute().body().string());
            StringBuilder stringBuilder =new StringBuilder();
            stringBuilder.append("Bearer ");
            stringBuilder.append(jsonObject.optJSONObject("js").optString("token", ""));
            authToken=stringBuilder.toString();
            String str = jsonObject.optJSONObject("js").optString("random", "");
            randomKey=str;
            long currentTime =System.currentTimeMillis() / 1000L;
            // Profile call with the encoded random key and the current time in seconds; its
            // response is not read, but it is made before any list request.
            AppSettings.stalkerApi.getProfile(AppSettings.stalkerIp,AppSettings.stalkerPort,AppSettings.stalkerHost,authToken,AppSettings.stalkerUser,
                    ProfileSyncUtils.buildEncodedUrl(AppSettings.encodePrefix,randomKey,AppSettings.encodeSuffix),String.valueOf(currentTime)).execute();
            String p2=AppSettings.stalkerApi.getSeriesOrderedList(AppSettings.stalkerIp,AppSettings.stalkerPort,AppSettings.stalkerHost,authToken,AppSettings.stalkerUser,"0",items.get(0).getAlbumSafe()).execute().body().string();
            AppLog.log(p2);
            JSONObject jsonObject2=new JSONObject(p2);
            List<Track> p3 = ContentParser.parseMovieList(jsonObject2, sdf, AppSettings.contentBaseUrl, items.get(0).getGenreSafe());
            loaded.addAll(p3);
            //  total page count from response data
            int totalItems = jsonObject2.optJSONObject("js").optInt("total_items", 0);
            int maxItemsPerPage = jsonObject2.optJSONObject("js").optInt("max_page_items", 0);

            // Example: total_items 95 and max_page_items 14 give ceil(6.79) = 7, so the loop below
            // fetches pages 2 to 7.
            int totalPages = (int) Math.ceil((double) totalItems / maxItemsPerPage);

            // Load remaining pages in a loop
            for (int page = 2; page <= totalPages; page++) {
                // Each page has its own catch, so one failed page is skipped and the remaining
                // pages are still appended.
                try {
                    JSONObject jsonObjectX = new JSONObject(AppSettings.stalkerApi.getSeriesOrderedList(AppSettings.stalkerIp,AppSettings.stalkerPort,AppSettings.stalkerHost,authToken,AppSettings.stalkerUser,""+page,items.get(0).getAlbumSafe()).execute().body().string());
                    List<Track> p = ContentParser.parseMovieList(jsonObjectX, sdf, AppSettings.contentBaseUrl, items.get(0).getGenreSafe());
                    loaded.addAll(p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            int sortVodByType;
            try {
                sortVodByType = prefs.getInt("sort_vod", 0);
                // 0 and any unlisted value keep the server order. Values 1 to 4 select comparators
                // 0 to 3 of the first item. The seed entry stays first.
                switch (sortVodByType) {
                    case 0:
                        break;
                    case 1:
                        Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(0));
                        break;
                    case 2:
                        Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(1));
                        break;
                    case 3:
                        Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(2));
                        break;
                    case 4:
                        Collections.sort(loaded.subList(1, loaded.size()), loaded.get(0).getComparator(3));
                        break;
                }
                // Copies are made after sorting, so they follow the chosen order. Any exception
                // from sorting or copying leaves loadedShared null while loadedItems keeps the
                // fetched tracks.
                List<Track> sharedCopies=new ArrayList<>();
                for(Track channel:loaded){
                    Track  copy=new Track(channel);
                    copy.setGenreSafe("ALL");
                    sharedCopies.add(copy);
                }
                loadedShared = sharedCopies;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Runs on the main thread after loadItems. Relabeling the button "Vertical List" makes the
     * next click in onLoadClick go to the presenter instead of loading again.
     */
    private void showLoaded(SeriesAppleAdapter.ItemHolder itemHolder, Boolean b){
            itemHolder.progressBar.setVisibility(View.GONE);
            itemHolder.verticalGridButton.setVisibility(View.VISIBLE);
            itemHolder.stalkerText.setVisibility(View.GONE);
            itemHolder.gridText.setText("Vertical List");
            itemHolder.verticalGridButton.setImageResource(R.drawable.vertical_grid_icon);
        itemHolder.verticalGridButton.setPadding(24, 24, 24, 24);
        // Refills the list in place rather than replacing it, so a caller holding the same list
        // sees the loaded tracks.
        items.clear();
        items.addAll(loadedItems);
        if (loadedShared != null) sharedItems.addAll(loadedShared);
        loadedShared = null;
        try {
            // The count is taken before the removal below, so it includes the seed entry. Example:
            // one seed plus 20 fetched tracks shows "(21)", then the seed is dropped, leaving 20
            // items. With three or fewer items the seed stays. An empty list throws on get(0) and
            // is caught, leaving the count text unchanged.
            countText.setText(items.get(0).getGenreSafe() +" ("+items.size()+")");
            if (items.size() > 3) {
                items.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            notifyDataSetChanged();
    }



    /**
     * The label text is the state. Only "Load" (any case) with stalker mode on starts a fetch;
     * "Loading..." and "Vertical List" fail the check and hand the current items to the presenter.
     * The spinner takes focus so the hidden button does not keep it during the fetch.
     */
    private void onLoadClick(SeriesAppleAdapter.ItemHolder itemHolder, View v) {
        try {
            if (itemHolder.gridText.getText().toString().equalsIgnoreCase("load")&&AppSettings.stalkerMode) {
                itemHolder.progressBar.setVisibility(View.VISIBLE);
                itemHolder.verticalGridButton.setVisibility(View.GONE);
                itemHolder.gridText.setText("Loading...");
                itemHolder.progressBar.requestFocus();
                // Network work runs off the main thread, and the result comes back on the main
                // thread because showLoaded touches views.
                Observable.fromCallable(this::loadItems)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> showLoaded(itemHolder, b));
            }else{
                presenter.onChannelsLoaded(items);
            }
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
    }
    private void onLoadFocus(View v, boolean b) {
        if (b) {
            presenter.onTabSelected(focusPosition);
        }
    }
    /**
     * Only a DPAD_LEFT press-down on the control tile is consumed: it marks MoviesFragment as on
     * its first run and asks the presenter to refresh. Every other key or action returns false, so
     * normal focus navigation still happens.
     */
    private boolean onLoadKey(View v, int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                MoviesFragment.isFirstRun=true;
                presenter.onRefresh();
                return true;
            }
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
        return false;
    }
    private void onItemClick(int position, View view) {
        try {
            presenter.onChannelSelected(items.get(position));
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
    }

    /**
     * Position 0 shows only the control tile layout; any other position shows only the item layout
     * for items[position - 1]. Example: with 3 items, positions 1 to 3 show items 0 to 2.
     */
    public void bindItem(final SeriesAppleAdapter.ItemHolder itemHolder, int i) {
        final int columnIndex = i;
        final ImageRequestOptions options = (ImageRequestOptions) new ImageRequestOptions().transform(new RoundedCorners(5));
        // Show/hide layouts based on position
        if (columnIndex == 0) {
            itemHolder.verticalLayout.setVisibility(View.VISIBLE);
            itemHolder.itemLayout.setVisibility(View.GONE);
        } else {
            final int channelIndex = columnIndex - 1; // Adjusted index for channel items
            itemHolder.verticalLayout.setVisibility(View.GONE);
            itemHolder.itemLayout.setVisibility(View.VISIBLE);
            try {
                if (useGlide) {
                    Glide.with(context)
                            .load(items.get(channelIndex).getArtworkSafe())
                            .error(Glide.with(context)
                                    .load(items.get(channelIndex).getPathSafe()))
                            .apply(options)
                            .into(itemHolder.posterImage);
                } else {
                    Glide.with(context)
                            .load(items.get(channelIndex).getPathSafe())
                            .apply(options)
                            .into(itemHolder.posterImage);
                }
            }catch (Exception e){}
            // Rating text appears only when the track has a rating; otherwise the view is hidden.
            if (items.get(channelIndex).getRatingSafe() != null) {
                itemHolder.rateText.setVisibility(View.VISIBLE);
                itemHolder.rateText.setText( items.get(channelIndex).getRatingSafe()+"" );
            } else {
                itemHolder.rateText.setVisibility(View.GONE);
            }
            itemHolder.itemLayout.setOnFocusChangeListener(
                    (view, hasFocus) -> onItemFocus(itemHolder, channelIndex, view, hasFocus));
            itemHolder.itemLayout.setOnClickListener(view -> playItem(channelIndex,view));
        }

        if (columnIndex == 0) {
            itemHolder.verticalGridButton
                    .setOnClickListener(view -> onLoadClick(itemHolder, view));
            itemHolder.verticalGridButton.setOnFocusChangeListener(
                    (view, hasFocus) -> onLoadFocus(view, hasFocus)
            );
            itemHolder.verticalGridButton.setOnKeyListener((view, keyCode, event) -> onLoadKey(view,keyCode,event));
            // Fewer than two tracks in stalker mode means the row holds at most its seed, so the
            // tile becomes a "Load" button with the download icon and the stalker hint; the size
            // check already covers the empty case.
            if (AppSettings.stalkerMode && (items.isEmpty() || items.size() < 2)) {
                itemHolder.verticalGridButton.setImageResource(R.drawable.download_icon);
                itemHolder.verticalGridButton.setPadding(12, 12, 12, 12);
                itemHolder.gridText.setText("Load");
                itemHolder.stalkerText.setVisibility(View.VISIBLE);
            }
        }else{
            // This replaces the playItem click listener set above; both pass the same item index
            // to onChannelSelected.
            itemHolder.itemLayout.setOnClickListener(
                    (view) -> onItemClick(columnIndex - 1,view));

            // In the same unloaded state the item tiles are hidden, leaving only the control tile
            // visible.
            if (AppSettings.stalkerMode && (items.isEmpty() || items.size() < 2)) {
                itemHolder.itemLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Touch mode uses the touch layout for the holder; otherwise the standard row layout is used.
     * Both tiles live in one layout, and bindItem toggles which one is visible.
     */
    public SeriesAppleAdapter.ItemHolder createHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row, parent, false);
        View focusLayout = AppSettings.touchMode
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.series_apple_item_row_touch, parent, false)
                : itemLayout;
        return new ItemHolder(focusLayout);
    }
    @Override
    public int getItemCount() {
        try {
            // One extra slot for the control tile: 4 items give 5 positions, and an empty list
            // still gives 1.
            return items.size()+1;
        } catch (SeriesAppleHorizontalItemsAdapter$ParseException e) {
        }
        return 0;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder created for one position is never
        // rebound to another.
        return position;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try{
            bindItem((ItemHolder) holder, position);
        }catch (SeriesAppleHorizontalItemsAdapter$ParseException e){}
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        }catch (SeriesAppleHorizontalItemsAdapter$ParseException e){}
        return null;
    }


    /**
     * Holds both the control tile views and the item tile views found in one inflated layout;
     * bindItem shows one set per position.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView posterImage;
        public ProgressBar progressBar;
        public TextView gridText;
        public RelativeLayout itemLayout;
        public ImageButton verticalGridButton;
        public LinearLayout mainLayout;
        public LinearLayout verticalLayout;

        private TextView stalkerText;
        public TextView rateText;

        public ItemHolder(View focusView) {
            super(focusView);
            itemLayout=focusView.findViewById(R.id.layout);
            verticalLayout=focusView.findViewById(R.id.verticalLayout);
            verticalGridButton=focusView.findViewById(R.id.verticalGridButton);
            mainLayout=focusView.findViewById(R.id.mainLayout);
            gridText=focusView.findViewById(R.id.verticalGridTextView);
            progressBar=focusView.findViewById(R.id.stalkerProgressBar);
            stalkerText=focusView.findViewById(R.id.stalkerTextView);
            posterImage=focusView.findViewById(R.id.imageView);
            rateText=focusView.findViewById(R.id.rate);

        }
    }
}
