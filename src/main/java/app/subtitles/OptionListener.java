package app.subtitles;

/**
 * Receives the subtitle settings screens' choices: a setting opened from the list of settings,
 * and an option saved for the open setting (category, the setting's index in SubtitleSettings).
 */
public abstract class OptionListener {
    public int category = -1;

    public abstract void openCategory(int category);

    public abstract void onOptionChanged(int category);
}
