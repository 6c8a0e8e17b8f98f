package app.concurrent;

import android.widget.ProgressBar;

import vod.Category;

/** What a subtitle list row asks of its screen: load a downloaded file's link, or select an entry as it is. */
public interface SubtitleActions {
    void loadSubtitle(String link, ProgressBar progressBar);

    void selectSubtitle(Category subtitle);
}
