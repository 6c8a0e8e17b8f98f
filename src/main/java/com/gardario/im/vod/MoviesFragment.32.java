package com.gardario.im.vod;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import app.concurrent.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import api.TrackListListener;
import app.adapter.TrailerVideosAdapter;
import app.adapter.StringCrypto;
import vod.Track;
import vod.Trailer;
import app.model2.TvShowProgress;
import item.DateItem;
import item.MovieEntry;
import loader.MovieLoader;
import request.LoadParams;
import model.Movies;
import logging.AppLog;
import text.TextDecoder;
import api2.MediaApi;
import net.RestClient;

public class MoviesFragment extends Fragment implements TrackListListener {
  private VerticalGridView gridView2;
  private ImageView posterView;
  private List<MovieEntry> movieList2;
  public static String apiKey;
  private List<TvShowProgress> categories;
  private ViewGroup container;
  public boolean isLoading, autoFirstLinkTrailer, isLoading2, isRefreshing=false;
  private boolean isDirty;
  private String baseUrl;
  private String searchQuery;
  private DownloadTask loadTask;

  public class DownloadTask extends AsyncTask<String, Void, List<DateItem>> {
    boolean refresh=false;
    protected List<DateItem> doInBackground(String... params) {
      try {
        if(params[1].equalsIgnoreCase(StringCrypto.decode(174, "")))
          refresh=true;
        else
          refresh=false;
        MovieLoader m = new MovieLoader();
        Movies movies = m.execute(new LoadParams(params[0])).get();
        List<DateItem> items = movies.getItems();
        items.add(0, movies.getHeader());
        filterItems(movies.getEntries());

        return items;
      } catch (Exception e) {
        e.printStackTrace();
      }

      return new ArrayList<>();
    }


    protected void onPostExecute(List<DateItem> result2) {
      if(refresh){
        if(!result2.isEmpty() && !movieList2.isEmpty())
          onDateSelected(result2.get(0));
      }else if(gridView2==null || result2.isEmpty() || autoFirstLinkTrailer){
        if(autoFirstLinkTrailer && !result2.isEmpty()){
          onDateSelected(result2.get(0));
        }else{
          Toast.makeText(n0(), TextDecoder.decode("", 320, 102), Toast.LENGTH_SHORT).show();
        }
      }else{
        TrailerVideosAdapter r = new TrailerVideosAdapter(result2, n0(), MoviesFragment.this);
        ViewUtils.setGroupEnabled((ViewGroup) container.findViewById(R.id.mainLayout), true);
        container.findViewById(R.id.qualityText).setVisibility(View.VISIBLE);
        gridView2.setAdapter(r);
        gridView2.requestFocus();
        gridView2.setSelectedPosition(0);
      }
    }
  }

  public void playMovie(Track track, boolean isSearch){
    if(!track.getSubtitleSafe().isEmpty()){
      String trackLink=FirebaseStorage$2.b(282, "")+track.getSubtitleSafe();
      AppLog.log(trackLink);

      List<Trailer> trailer = new ArrayList<Trailer>();
      Trailer t = new Trailer();
      t.setUrl(FirebaseStorage$2.b(338, ""));
      t.setThumbnail(track.getSubtitleSafe());
      t.setTitle(track.getNameSafe());
      trailer.add(t);
      if (!trailer.isEmpty())
        onSortChanged(trailer.get(0), true);
      return;
    }

    RestClient.Builder b = new RestClient.Builder();
    MediaApi api = b.baseUrl(baseUrl).build().create(MediaApi.class);
    // Strip unwanted tokens from the track name before searching
    String s = track.getNameSafe().replaceAll(FirebaseStorage$2.b(75, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(130, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(152, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(196, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(75, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(2145, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(-1, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(106, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(302, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(218, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(262, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(60, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(84, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(-104, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(130, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(192, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(4, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(172, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(5, ""), " ");
    s=s.replace(FirebaseStorage$2.b(236, ""), "");
    s=s.replace(FirebaseStorage$2.b(3591, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(108, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(274, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(4, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(210, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(58, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(136, ""), "");
    s=s.replaceAll(FirebaseStorage$2.b(102, ""), "");

    String s3= s.substring(s.length()).equalsIgnoreCase(" ") ? s.substring(0, s.length()-1) : s;
    s3=s3.replaceAll(" ", "");

    AppLog.log(FirebaseStorage$2.b(240, "")+s3);
    api.search(apiKey, s3).enqueue(new EpisodeInfoCallback(api, isSearch, track));
  }

}
