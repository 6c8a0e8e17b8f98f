package com.gardario.im.vod;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import java.util.concurrent.TimeUnit;

import api.TrackListListener;
import codec.StringCodec;
import app.adapter.StringCrypto;
import app.concurrent.ViewUtils;

import vod.VodItem;
import vod.Track;
import vod.VodItem2;

public class MoviesFragment extends Fragment implements TrackListListener {


    View rootView2;
    private String currentMovieId;
    private String currentMovieTitle;
    private boolean isDirty;
    public boolean isPlaying, isLoading, isLoading2;
    public boolean isRefreshing = false;
    public boolean detailsShown = false;
    private VodItem currentItem = new VodItem();
    private VodItem2 currentItem2;

    private DownloadTask loadTask;
    private void bindMovieDetails(VodItem item, Track track) {
        String description = "";
        String genre = "";
        String name = "";
        String poster = "";
        int imdbRating = 0;
        if (item != null) {
            description = item.getSummaryOrDefault();
            item.getGenreOrDefault();
            item.getDuration();
            genre = item.getPath();
            name = item.getDirectorOrDefault();
            poster = item.getCoverOrDefault();
            imdbRating = currentItem2.getYear();
        } else {
            description = track.getGenreSafe();
            track.getNameSafe();
            genre = track.getLanguageSafe();
            name = track.getTitleSafe();
            poster = track.getDisplayNameSafe();
            imdbRating = track.getCountSafe();
        }

        final ImageView imageView = h0().findViewById(R.id.firstImageView);

        final ImageView imageView2 = h0().findViewById(R.id.secondImageView);
        if (item != null) {
            if (!item.getThumbnail().isEmpty()) {
                Uri.parse(item.getThumbnail());
            } else
                Uri.parse(item.getReleaseDate());
            currentItem = item;
            ViewUtils.loadImageUri(imageView, imageView2, item.getThumbnail().isEmpty() ? Uri.parse(item.getReleaseDate()) : Uri.parse(item.getThumbnail()), h0());
        } else {
            ViewUtils.loadImage(imageView, imageView2, track.getCreditsSafe(), n0());
        }


        TextView durationView = rootView2.findViewById(R.id.duration);
        TextView nameView = rootView2.findViewById(R.id.mainCast);
        TextView descriptionView = (TextView) rootView2.findViewById(R.id.mainDescription);
        descriptionView.setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.mainCast2).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.linearLayout3).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.imageView9).setVisibility(View.VISIBLE);
        rootView2.findViewById(R.id.imageView6).setVisibility(View.VISIBLE);
        final TextView genreView = (TextView) rootView2.findViewById(R.id.mainInfo);
        final TextView releaseDate = (TextView) rootView2.findViewById(R.id.releaseDate);


        if (item != null && item.getDuration() != null && !item.getDuration().isEmpty()) {
            durationView.setVisibility(View.VISIBLE);

            if (currentItem2 != null & currentItem2.E6() && currentItem2.d7()) {

                // The duration is stored in milliseconds and shown as hours and minutes
                try {
                    int seed = StringCrypto.seed();
                    String format = StringCrypto.decode(5, seed * 2 % seed != 0 ? StringCodec.decode("glrkxwzop5=", 72) : "ycx%0oc-&oo");
                    String formatedRuntime = String.format(format, TimeUnit.MILLISECONDS.toHours(Long.parseLong(item.getDuration())),
                            TimeUnit.MILLISECONDS.toMinutes(Long.parseLong(item.getDuration())) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(Long.parseLong(item.getDuration()))));
                    durationView.setText(formatedRuntime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                durationView.setText(item.getDuration());
        } else {
            int seed = StringCrypto.seed();
            durationView.setText(StringCrypto.decode(105, seed * 4 % seed != 0 ? FirebaseStorage$2.b(42, "Do^m^") : "\u000ex\u000f"));

        }
        nameView.setText(name);

        descriptionView.setText(description);


        descriptionView.setSelected(true);
        genreView.setText(genre);
        releaseDate.setText(poster);

        ImageView star1 = (ImageView) rootView2.findViewById(R.id.star1);

        ImageView star2 = (ImageView) rootView2.findViewById(R.id.star2);
        ImageView star3 = (ImageView) rootView2.findViewById(R.id.star3);
        ImageView star4 = (ImageView) rootView2.findViewById(R.id.star4);
        ImageView star5 = (ImageView) rootView2.findViewById(R.id.star5);
        star1.setVisibility(View.VISIBLE);
        star2.setVisibility(View.VISIBLE);
        star3.setVisibility(View.VISIBLE);
        star4.setVisibility(View.VISIBLE);

        star5.setVisibility(View.VISIBLE);

        Drawable star_on = n0().getResources().getDrawable(android.R.drawable.btn_star_big_on);
        Drawable star_off = n0().getResources().getDrawable(android.R.drawable.btn_star_big_off);
        if (imdbRating >= 1 && imdbRating < 2) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_off).into(star2);
            Glide.with(n0()).load(star_off).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);


        } else if (imdbRating >= 2 && imdbRating < 3) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_off).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 3 && imdbRating < 4) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_off).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 4 && imdbRating < 5) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_on).into(star4);
            Glide.with(n0()).load(star_off).into(star5);
        } else if (imdbRating >= 5 && imdbRating < 6) {
            Glide.with(n0()).load(star_on).into(star1);
            Glide.with(n0()).load(star_on).into(star2);
            Glide.with(n0()).load(star_on).into(star3);
            Glide.with(n0()).load(star_on).into(star4);
            Glide.with(n0()).load(star_on).into(star5);
        }


        if (isPlaying) {
            if (item != null) {
                if (!currentMovieId.equalsIgnoreCase(currentItem2.getSortName())) {

                    loadTask.cancel(true);
                    loadTask = new DownloadTask();
                    onItemFocusChanged(currentItem2, true);
                }

            }
        }

        rootView2.findViewById(R.id.tmdbRatingTextView).setVisibility(View.GONE);
        rootView2.findViewById(R.id.tmdbRatingLogo).setVisibility(View.GONE);
        rootView2.findViewById(R.id.linearLayout17).setVisibility(View.VISIBLE);
    }
}
