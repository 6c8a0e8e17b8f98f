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
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.infa.im.guardianstreams.R;
import com.gardario.im.search.SearchFragment;
import com.gardario.im.search.adapters.SeriesAdapter$NullPointerException;

import app.concurrent.RealmConfigHelper;

import app.concurrent.FavoriteStore;

import io.realm.Realm;

import java.util.List;

import app.adapter.StringCrypto;





import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

import stream.crypto.StringDecoder;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    private Context context;
    private List<vod.Track> items;
    private SearchFragment searchFragment;




    public SeriesAdapter(List<vod.Track> items, Context context, SearchFragment searchFragment) {
        this.items = items;
        this.context = context;
        this.searchFragment=searchFragment;
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup layout;
        public ImageView image;
        public TextView   rate;
        public TextView   name;
        public TextView   secondName;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            layout =   itemView.findViewById(R.id.layout);
            image  =   itemView.findViewById(R.id.imageView);
            rate   =   itemView.findViewById(R.id.rate);
            name   =   itemView.findViewById(R.id.name);
            secondName= itemView.findViewById(R.id.secondName);
        }


    }

    private void updateFocusState(final SeriesViewHolder holder, int position, View view, boolean hasFocus) {
        holder.name.setSelected(hasFocus);

        if (hasFocus) {
            Drawable focusedBackground = context.getResources().getDrawable(R.drawable.series_apple_item_background_focused);
            holder.image.setBackground(focusedBackground);
            holder.image.setPadding(5,5,5,5);



            Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
            holder.layout.startAnimation(scaleAnimation);
            searchFragment.onItemFocused(position,getItemCount());
        } else {

            Drawable focusedBackground = context.getResources().getDrawable(R.drawable.series_item_background);
            holder.image.setBackground(focusedBackground);
            holder.image.setPadding(0,0,0,0);
            Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
            holder.layout.startAnimation(scaleAnimation);
        }
    }

    private void openItem(int position, View view) {
        try {
            searchFragment.onItemClicked(items.get(position));
        }catch (SeriesAdapter$NullPointerException ignore){}
    }

    private static void updateFavoriteInRealm(String pathSafe, boolean favorite, Realm realm) {
        int seed = StringCrypto.seed();
        vod.Track trackToUpdate = realm.where(vod.Track.class)
                .equalTo(StringCrypto.decryptString(72, seed * 5 % seed != 0 ? StringDecoder.decodeString("\u001fnepfj|p%", 2) : "oddiz`p_<+<"), pathSafe)
                .findFirst();
        if (trackToUpdate != null)
            trackToUpdate.setHiddenSafe(!favorite);
    }

    private boolean onFavoriteMenuItemSelected(String pathSafe, boolean favorite, vod.Track item, MenuItem menuItem) {
        String title = menuItem.getTitle().toString();
        int seed = StringDecoder.seed();
        if (title.contains(StringDecoder.decodeString(seed * 5 % seed == 0 ? "Ky5!+-;?" : StringCrypto.decryptString(46, "237(49'8>\"<8"), 61))) {
            final Realm realmHandle = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
            realmHandle.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    updateFavoriteInRealm(pathSafe, favorite, realm);
                }
            });

            List<String> stringList = FavoriteStore.loadList(item.getImageSafe());
            if (favorite){
                stringList.remove(item.getNameSafe());
            }else {
                stringList.add(item.getNameSafe());
            }
            FavoriteStore.saveList(stringList, item.getImageSafe());
            realmHandle.close();
        }
        return true;
    }

    private boolean showFavoriteMenu(final SeriesViewHolder holder, final vod.Track item, View itemView) {
        PopupMenu popup = new PopupMenu(context, holder.layout);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.fav_menu, popup.getMenu());

        final String pathSafe = item.getCoverSafe();
        boolean favorite = false;
        Realm realm = Realm.getInstance(RealmConfigHelper.buildRealmConfig());
        int seed = StringCrypto.randomKey();
        vod.Track trackToUpdate = realm.where(vod.Track.class)
                .equalTo(StringCrypto.decryptString(5, seed * 4 % seed == 0 ? "*)50?-y^if}" : StringDecoder.decodeString("}nktz4<7q-$-=>431ej'", 7)), pathSafe)
                .findFirst();
        if (trackToUpdate != null) {
            if (trackToUpdate.isHiddenSafe()) {
                int titleSeed = StringCrypto.randomKey();
                popup.getMenu().getItem(0).setTitle(StringCrypto.decryptString(114,
                        titleSeed * 5 % titleSeed != 0 ? StringDecoder.decodeString("\u0006?9/f??u\t6h\u007fgr8qgs,de;3,$(x", 68)
                                : "\u0015-$%=)m(=?<r\u00155#9%1-?("));
            }
            favorite = trackToUpdate.isHiddenSafe();
        }
        realm.close();

        final boolean finalFavorite = favorite;
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item1) {
                return onFavoriteMenuItemSelected(pathSafe, finalFavorite, item, item1);
            }
        });
        popup.show();
        popup.getMenu().removeItem(1);
        return true;
    }

    private void bindItem(final SeriesViewHolder holder, final int position) {

        final vod.Track item = items.get(position);
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(10));
        if (item != null) {
            holder.name.setText(item.getNameSafe());
            holder.secondName.setText(item.getNameSafe());
            if (item.getRatingSafe() != null) {
                holder.rate.setVisibility(View.VISIBLE);
                holder.rate.setText(item.getRatingSafe() + "");
            }else
                holder.rate.setVisibility(View.GONE);

            try {
                Glide.with(context)
                        .load(item.getPathSafe())
                        .apply(options)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    holder.secondName.setVisibility(View.GONE);
                                }catch (SeriesAdapter$NullPointerException e){}
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                try {
                                    holder.secondName.setVisibility(View.VISIBLE);
                                }catch (SeriesAdapter$NullPointerException e1){}
                                return false;
                            }


                        }).into(holder.image);


            } catch (Exception ignored) {
            }


            holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    updateFocusState(holder, position, view, hasFocus);

                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openItem(position, view);
                }
            });
            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return showFavoriteMenu(holder, item, view);
                }
            });


        }
    }

    private SeriesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.vod_apple_vertical_item, parent, false);
        return new SeriesViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        }catch (SeriesAdapter$NullPointerException ignore){}
        return 0;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        }catch (SeriesAdapter$NullPointerException ignore){}
        return null;
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
       try {
           bindItem(holder, position);
       }catch (SeriesAdapter$NullPointerException ignore){}
    }
}
