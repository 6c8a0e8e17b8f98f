/*
 * Drives one dialog whose single RecyclerView swaps adapters. show() lists the settings. The
 * settings adapter calls openCategory, which shows the options for that setting's preference key.
 * The options adapter calls onOptionChanged, which restyles the playing subtitles and goes back to
 * the settings list through show().
 */
package app.subtitles.ui;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AppSettings;
import app.player2.PlaybackManager;
import app.subtitles.OptionListener;
import app.subtitles.SubtitleSettings;

/**
 * The subtitle style settings: the list of settings, then the options of the one opened; a choice
 * is saved, applied to the playing stream's subtitles, and the list of settings comes back.
 */
public class SubtitlesSettingsDialog extends OptionListener {
    private final AppSettings activity;
    private final SubtitleSettings settings;
    private final Dialog dialog;
    private final RecyclerView list;

    public SubtitlesSettingsDialog(AppSettings activity) {
        this.activity = activity;
        this.settings = new SubtitleSettings(activity);
        this.list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        this.dialog = new Dialog(activity);
        dialog.setContentView(list);
    }

    public RecyclerView getList() {
        return list;
    }

    public void show() {
        // -1 means no setting is open; it is restored every time the settings list comes back,
        // including after each saved option.
        category = -1;
        list.setAdapter(new SubtitleSettingsAdapter(settings, activity, this));
        dialog.show();
    }

    @Override
    public void openCategory(int category) {
        this.category = category;
        // Each call builds a fresh adapter, so the options always reflect the values stored at
        // that moment.
        list.setAdapter(new OptionMenuAdapter(settings, settings.getPreferenceKey(category), activity, this));
    }

    @Override
    public void onOptionChanged(int category) {
        // Subtitles are restyled only when a player instance exists and has a view; otherwise the
        // choice takes effect on no stream now.
        if (PlaybackManager.peekInstance() != null && PlaybackManager.getInstance().getPlayerView() != null) {
            PlaybackManager.getInstance().applySubtitleStyle(activity);
        }
        show();
    }
}
