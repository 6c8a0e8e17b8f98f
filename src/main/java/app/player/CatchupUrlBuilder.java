package app.player;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.gardario.im.CatchupActivity;

import vod.ChannelItem;

/**
 * The archive address of a programme of a live channel: the channel's Xtream address
 * BASE/live/USER/PASS/ID.EXT becomes BASE/timeshift/USER/PASS/MINUTES/START/ID.ts, the start
 * written in the given date format (the provider's listing time).
 */
public class CatchupUrlBuilder {
    public static String build(Context context, ChannelItem channel, Date start, Date end, String format) {
        String url = channel.getUrl();
        int live = url.lastIndexOf("/live/");
        String[] parts = url.substring(live + 6).split("/");
        String id = parts[2].contains(".") ? parts[2].substring(0, parts[2].lastIndexOf('.')) : parts[2];
        long minutes = (end.getTime() - start.getTime()) / 60000;
        return CatchupActivity.archiveUrl(url.substring(0, live), parts[0], parts[1], id, new SimpleDateFormat(format).format(start), minutes);
    }
}
