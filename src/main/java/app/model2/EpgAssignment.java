package app.model2;

import io.realm.RealmObject;

/**
 * A guide chosen by hand for one channel of a playlist, stored under the channel's playlist name
 * and channel name.
 */
public class EpgAssignment extends RealmObject {

    private String channelPlaylistName;
    private String channelName;

    public String getChannelPlaylistName() {
        return channelPlaylistName;
    }

    public void setChannelPlaylistName(String channelPlaylistName) {
        this.channelPlaylistName = channelPlaylistName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
