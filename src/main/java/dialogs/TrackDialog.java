package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.infa.im.guardianstreams.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the playing stream's tracks of one type (1 audio, 3 text) and selects the one picked;
 * for text tracks the first entry turns subtitles off.
 */
public class TrackDialog {
    private final Context context;
    private AlertDialog dialog;

    public TrackDialog(Context context) {
        this.context = context;
    }

    /** The selectable tracks of the type, each as its group and index in the group. */
    public static List<int[]> tracksOf(Tracks tracks, int type) {
        List<int[]> found = new ArrayList<>();
        List<Tracks.Group> groups = tracks.getGroups();
        for (int g = 0; g < groups.size(); g++) {
            Tracks.Group group = groups.get(g);
            if (group.getType() != type) continue;
            for (int i = 0; i < group.length; i++) {
                found.add(new int[]{g, i});
            }
        }
        return found;
    }

    /** Selects the choice'th track of the type, or for text tracks turns them off when choice is -1. */
    public static void select(DefaultTrackSelector trackSelector, Tracks tracks, int type, int choice) {
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        builder.clearOverridesOfType(type);
        if (choice < 0) {
            builder.setTrackTypeDisabled(type, true);
        } else {
            int[] track = tracksOf(tracks, type).get(choice);
            builder.setTrackTypeDisabled(type, false);
            builder.addOverride(new TrackSelectionOverride(tracks.getGroups().get(track[0]).getMediaTrackGroup(), track[1]));
        }
        trackSelector.setParameters(builder);
    }

    /** Opens the list of the player's tracks of the kind its callers number: 0 video, 1 audio, 2 text. */
    public void show(int kind, ExoPlayer player, DefaultTrackSelector trackSelector, int textMargin) {
        if (player == null || trackSelector == null) return;
        int type = new int[]{C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}[kind];
        Tracks tracks = player.getCurrentTracks();
        List<int[]> found = tracksOf(tracks, type);
        boolean text = type == 3;
        List<String> labels = new ArrayList<>();
        if (text) labels.add(context.getString(R.string.player_tracks_none));
        for (int[] track : found) {
            Format format = tracks.getGroups().get(track[0]).getTrackFormat(track[1]);
            String label = format.label != null ? format.label : format.language;
            labels.add(label != null ? label : String.valueOf(labels.size() + 1));
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(labels.toArray(new String[0]), (d, which) -> select(trackSelector, tracks, type, text ? which - 1 : which))
                .create();
        dialog.show();
        if (dialog.getListView() != null) {
            dialog.getListView().setPadding(textMargin, 0, textMargin, 0);
        }
    }
}
