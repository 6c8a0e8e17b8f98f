package api;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;

import java.util.Calendar;

import org.json.JSONObject;

import vod.CatchUpItem;
import vod.ChannelItem;
import vod.EpgChannel;

public interface PlaybackViewCallbacks {

    void switchPlayer();

    void restartPlayback(boolean force, boolean activityExit, boolean switchChannel, boolean autoplay);

    void updateVideoSize(String videoHeight, String videoWidth);

    void openArchive(String title, CatchUpItem archiveItem);

    void showProgramPreview(EpgChannel epgObject, int previewOption, ChannelItem vod, boolean mIsvodChecker, LinearLayout mMainLayout);

    void updatePlayPause(String jsonData, String type, ImageButton buttonPausePlayer);

    void dismissOverlay();

    void showProgramOptions(EpgChannel epgObject, int previewOption);

    void onJsonReceived(JSONObject obj);

    void playCatchUp(String activityType, String channelName, String logoUrl, String programTitle, String programStart, String programEnd, int streamId, int streamType, HorizontalGridView mHorizontalGridView, Calendar selectedTime, Calendar currentTime, ChannelItem mVodChannel);

    /** A button of the pop-up controls' row was clicked: its key, its title and the button. Screens without the pop-up ignore it. */
    default void setActionButton(String key, String title, ImageButton button) {
    }
}
