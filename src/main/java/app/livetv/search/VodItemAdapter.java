/*
 * Shows video items from a plain list as poster cards in search results. Each bind fills in the
 * titles and an optional price, loads the poster with Glide, and sets focus, click and long-click
 * listeners on the card container. Gaining focus changes the background, padding and scale
 * animation and reports the position to the search fragment, while a click opens the item through
 * the fragment. A long click reads the item's stored Realm copy to title a popup menu and capture
 * its flags. The chosen entry either changes the stored flag and a per-language name list, or
 * passes the favourite toggle to the fragment.
 */
package app.livetv.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.infa.im.guardianstreams.R;
import com.gardario.im.search.SearchFragment;
import com.gardario.im.search.adapters.MoviesAdapter$NullPointerException;

import app.concurrent.RealmConfigHelper;
import app.adapter.StringCrypto;
import stream.crypto.StringDecoder;

import com.bumptech.glide.load.DataSource;

import app.concurrent.FavoriteStore;

import io.realm.Realm;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;



import vod.VodItem;
import vod.VodItem2;

import java.util.List;

public class VodItemAdapter extends RecyclerView.Adapter {
    /**
     * No method in this adapter calls notify, so changes to this list reach the view only through
     * notifications made elsewhere.
     */
    private List<VodItem2> items;
    private Context context;
    private SearchFragment fragment;

    public VodItemAdapter(List<VodItem2> items, Context fragment, SearchFragment frg) {
        this.items = items;
        this.context = fragment;
        this.fragment = frg;
    }


    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (MoviesAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemView(parent, viewType);
        } catch (MoviesAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            bindItem((VodViewHolder) holder, position);
        } catch (MoviesAdapter$NullPointerException e) {

        }

    }

    public static class VodViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public ImageView poster;
        public TextView titleView, subtitleView, rateView;
        public ViewGroup container;

        public VodViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.layout);
            mainLayout = view.findViewById(R.id.mainLayout);
            poster = view.findViewById(R.id.imageView);
            rateView = view.findViewById(R.id.rate);
            titleView = view.findViewById(R.id.name);
            subtitleView = view.findViewById(R.id.secondName);


        }

    }

    private void onItemFocusChanged(VodViewHolder holder, final int position, View v, boolean hasFocus) {
        holder.titleView.setSelected(hasFocus);
        if (hasFocus) {
            // The fragment receives both the focused position and the current item count each time
            // a card gains focus.
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
            fragment.onItemFocused(position, getItemCount());
            holder.poster.setBackground(drawable);
            // The 5-pixel padding lets the focused background show around the poster as a border,
            // and it is reset to 0 when focus is lost.
            holder.poster.setPadding(5, 5, 5, 5);
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.scale_in_card);
            holder.container.startAnimation(anim);
        } else {
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.series_item_background);
            holder.poster.setBackground(drawable);
            holder.poster.setPadding(0, 0, 0, 0);
            Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.scale_out_card);
            holder.container.startAnimation(anim);
        }
    }


    private void onItemClick(int position, View v) {
        try {
            // The item is looked up again by the position captured at bind time, so the list must
            // still hold that item at the same index.
            fragment.openVodItem(items.get(position));
        } catch (MoviesAdapter$NullPointerException e) {

        }
    }


    // Stores the inverted flag on the stored copy of the item, if there is one.
    private static void updateFavoriteInRealm(String uid, boolean filter, Realm realm) {
        // Because this changes a managed object, it must run inside a write transaction, which is
        // why it is called only from executeTransaction.
        VodItem2 vodHelper = (VodItem2) realm.where(VodItem2.class).equalTo(StringDecoder.decodeString("", 204), uid).findFirst();
        if (vodHelper != null) {

            vodHelper.setWatched(!filter);
        }

    }

    private boolean onMenuItemSelected(String uid, boolean filter, VodItem2 vodItem2, boolean is_favorite, VodViewHolder holder, MenuItem item) {
        // The entry is identified by matching its title against a fixed text rather than by menu
        // id, so it depends on the titles set in showItemMenu.
        if (item.getTitle().toString().contains(StringDecoder.decodeString("", 37))) {
            // A separate Realm instance is opened for this change and closed at the end of the
            // branch, after the list has been saved.
            Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realm.executeTransaction(realmbase -> {
                updateFavoriteInRealm(uid, filter, realmbase);
            });
            List<String> lists = FavoriteStore.loadList(vodItem2.getLanguage());
            // The flag captured when the menu opened decides the direction. When it is true, the
            // sort name is removed from the list for the item's language, and otherwise it is
            // added. Either way, the list is saved back under the same language.
            if (filter) {
                lists.remove(vodItem2.getSortName());
            } else {
                lists.add(vodItem2.getSortName());
            }
            FavoriteStore.saveList(lists, vodItem2.getLanguage());
            realm.close();
        } else {
            // The other entry passes the favourite flag read at menu time to the fragment, then
            // returns focus to the card the menu came from.
            fragment.toggleFavorite(vodItem2, vodItem2.getSortName(), is_favorite);
            holder.container.requestFocus();
        }


        // Returning true marks the menu click as handled.
        return true;
    }


    private boolean showItemMenu(VodViewHolder holder, VodItem2 item, View v) {
        // The popup is anchored to the card container so it appears beside the long-pressed card.
        PopupMenu popupMenu = new PopupMenu(context, holder.container);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.channel_menu, popupMenu.getMenu());
        String uid = item.getSummary();
        boolean filter = false;
        boolean is_favorite = false;
        Realm handle = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        // The summary is used as the lookup key, and the stored copy, not the list item, supplies
        // both flags.
        VodItem2 vodHelper = (VodItem2) handle.where(VodItem2.class).equalTo(StringCrypto.decryptString(15, ""), uid).findFirst();
        if (vodHelper != null) {

            // Menu titles depend on the stored state of the item.
            if (vodHelper.isWatched()) {
                popupMenu.getMenu().getItem(0).setTitle(StringCrypto.decryptString(3, ""));
            }
            if (vodHelper.isActive()) {
                popupMenu.getMenu().getItem(1).setTitle(StringCrypto.decryptString(124, ""));
            } else {
                popupMenu.getMenu().getItem(1).setTitle(StringCrypto.decryptString(248, ""));
            }
            // Without a stored copy, both flags stay false, so the menu keeps its inflated titles
            // and both actions treat the item as unflagged.
            filter = vodHelper.isWatched();
            is_favorite = vodHelper.isActive();

        }

        // The Realm is closed before the menu shows, which is why only the copied boolean values
        // are passed to the listener and nothing is read from vodHelper later.
        handle.close();
        // Final copies let the listener lambda capture the values.
        final boolean watched = filter;
        final boolean favorite = is_favorite;
        popupMenu.setOnMenuItemClickListener(it -> onMenuItemSelected(uid, watched, item, favorite, holder, it));
        popupMenu.show();
        // Returning true consumes the long press, so it is not also delivered as a normal click.
        return true;
    }


    public void bindItem(VodViewHolder holder, final int position){
        final VodItem2 item = items.get(position);

        // One set of options rounds the corners with a 10-pixel radius for both the main load and
        // the fallback load.
        RequestOptions options = (RequestOptions) new RequestOptions()
                .transform(new RoundedCorners(10));


        holder.subtitleView.setText(item.getSortName());
        holder.titleView.setText(item.getSortName());
        // The rate view is shown only when a price exists, and concatenating it with an empty
        // string turns it into text.
        if (item.getPrice() != null) {
            holder.rateView.setVisibility(View.VISIBLE);
            holder.rateView.setText(item.getPrice() + "");
        } else {
            holder.rateView.setVisibility(View.GONE);
        }


        try {
            // The fallback URL stays empty when the item has no images object.
            String imageUrl = "";
            VodItem images = item.getImages();
            if (images != null) {
                imageUrl = images.getUrl();
            }
            // The artist value is loaded as the primary image. If that load fails, Glide runs the
            // error request with the images URL instead.
            Glide.with(context).load(item.getArtist()).apply(options).error(
                    Glide.with(context).load(imageUrl).apply(options)).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning false leaves the handling of the failure to Glide.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    try {
                        // The cast assumes a Drawable, which is what this load produces. The
                        // helper returns false, so Glide still sets the image on the poster view.
                        return onResourceReadyDrawable((Drawable) resource, model, target, dataSource, isFirstResource);
                    } catch (MoviesAdapter$NullPointerException e) {
                        return false;
                    }
                }

                public boolean onResourceReadyDrawable(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                    return false;
                }
            }).into(holder.poster);
        } catch (Exception e) {
        }


        // Listeners are replaced on each bind and capture this position and this item.
        holder.container.setOnFocusChangeListener((v, hasFocus) -> onItemFocusChanged(holder, position, v, hasFocus));
        holder.container.setOnClickListener(v -> onItemClick(position, v));
        holder.container.setOnLongClickListener(v -> showItemMenu(holder, item, v));
    }

    public VodViewHolder createItemView(ViewGroup parent, int viewType){
        try {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.vod_apple_vertical_item, parent, false);

            return new VodViewHolder(view);
        } catch (MoviesAdapter$NullPointerException e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so an id moves with its row whenever the list
        // changes.
        return position;

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are reused only at the same position,
        // while createItemView ignores the value and always inflates the same layout.
        return position;
    }
}
