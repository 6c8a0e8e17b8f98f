/*
 * Receives a ChannelItem with its index, or a text message.
 */
package api2;

import vod.ChannelItem;

public interface ItemCallback {
    void onItemResult(ChannelItem item, int index);
    void onMessage(String message);
}
