/*
 * Lists subtitle entries, each held as a Category, showing a name, a subtitle line and a download
 * count. A click either hands the entry straight to SubtitleActions.selectSubtitle or downloads a
 * link first. The download happens when the entry's color is null or empty and its id is not -1.
 * The link is fetched over HTTP on an IO thread and passed to SubtitleActions.loadSubtitle on the
 * main thread. subtitleRequest holds one fetch at a time, and a new download click disposes the
 * previous fetch.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.SubtitlesAdapter$NullPointerException;

import app.concurrent.SubtitleActions;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.disposables.Disposable;

import retrofit2.converter.gson.GsonConverterFactory;
import logging.AppLog;
import config.DebugFlags;
import api2.EmbyApi;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tv.lanmevia.styles.ImMenuItem;

import vod.Category;

import retrofit2.Retrofit;
import retrofit2.Call;

public class SubtitleListAdapter extends RecyclerView.Adapter {
    private SubtitleActions actions;


    public static class SubtitleRowHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public ProgressBar progressBar;


        public SubtitleRowHolder(View view) {
            super(view);
            menuItem = view.findViewById(R.id.layout);
            progressBar = view.findViewById(R.id.progressBar);

        }
    }

    /**
     * The single pending link request, replaced on each download click.
     */
    private Disposable subtitleRequest;

    private List<Category> subtitles = new ArrayList();
    private final Context context;

    public SubtitleListAdapter(List<Category> list, Context context,
                               SubtitleActions actions) {
        // The given list is used as is, replacing the empty default.
        this.subtitles =  list;
        this.context = context;
        this.actions = actions;
    }

    // Requests the download link of the subtitle file and hands it on, empty on failure
    private static void fetchDownloadLink(Category category, ObservableEmitter callback) {
        // Starts empty so that a failure still emits a value.
        String str = "";
        try {

            AppLog.log(new StringBuilder().append("fileID: ")
                                                 .append(category.getId()).toString());
            Retrofit builder2 = new Retrofit.Builder()
                    .baseUrl("https://api.opensubtitles.com/api/v1/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            final JSONObject object;
           // call.execute() blocks, which is why the Observable subscribes on the IO scheduler.
           final Call<ResponseBody> call =
                                 builder2.create(EmbyApi.class).downloadSubtitle(DebugFlags.apiKey, category.getId());

            // The body is parsed as JSON and only its link field is kept; a missing field yields
            // an empty string.
            object = new JSONObject(((ResponseBody) call.execute().body()).string());
            str =  object.optString("link", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached whether the request succeeded or not, so it emits either the link
        // or an empty string.
        callback.onNext(str);
    }


    /**
     * Passes the emitted value as text, together with the row's progress bar, to loadSubtitle.
     */
    private void applyResult(SubtitleRowHolder holder, Object obj) {

        try {
            actions.loadSubtitle(obj.toString(), holder.progressBar);
        } catch (SubtitlesAdapter$NullPointerException unused) {

        }
    }

    private void onSubtitleClick(Category category, SubtitleRowHolder holder, View view) {
        try {
            // For example, an entry with color "" and id 42 fetches a link. An entry with id -1,
            // or with a color set, is selected directly.
            if ((category.getColor() == null || category.getColor().isEmpty()) && category.getId()
                                                                                  != -1) {
                // Cancel the previous request before starting a new one
                Disposable previousRequest = subtitleRequest;
                if (previousRequest != null) {
                    previousRequest.dispose();
                }
                // The bar is shown before the request starts. doOnDispose hides it again when this
                // request is disposed.
                holder.progressBar.setVisibility(View.VISIBLE);

                // The fetch runs on an IO thread, and its value is delivered on the main thread,
                // where the views are updated.
                Observable observable = Observable.create(callback -> fetchDownloadLink(category, callback))
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread());
                this.subtitleRequest = observable.doOnNext((obj) -> applyResult(holder, obj))
                                          .doOnDispose(() -> holder.progressBar.setVisibility(View.GONE))
                                          .subscribe();
                return;
            }
            actions.selectSubtitle(category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindSubtitle(final SubtitleRowHolder holder, final int position) {
        final Category subtitle = subtitles.get(position);
        holder.menuItem.setTitle(subtitle.getName());
        holder.menuItem.getSubTextView().setVisibility(View.VISIBLE);
        holder.menuItem.setSubTitle(subtitle.getImageUrl());
        // The download count shown here comes from getIcon.
        holder.menuItem.setSubText("Downloads: " + subtitle.getIcon());
        holder.menuItem.setOnClickListener((view) -> onSubtitleClick(subtitle, holder, view));
    }

    public SubtitleRowHolder createSubtitleHolder(ViewGroup viewGroup, int i) {

        final View inflate = LayoutInflater.from(viewGroup.getContext())
                                    .inflate(R.layout.settings_sub_layout, viewGroup,
                                             false);
        return new SubtitleRowHolder(inflate);
    }


    @Override
    public int getItemCount() {
        try {
            return subtitles.size();
        } catch (SubtitlesAdapter$NullPointerException unused) {
            return 0;
        }
    }


    @Override
    public long getItemId(int i) {
        return (long) i;
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            bindSubtitle((SubtitleRowHolder) viewHolder,i);
        } catch (SubtitlesAdapter$NullPointerException unused) {

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        try {
            return createSubtitleHolder(viewGroup, i);
        } catch (SubtitlesAdapter$NullPointerException unused) {
           return null;
        }
    }
}
