/*
 * Callback for media loading: loaded or refreshed servers, failures, and page changes.
 */
package api2;

import vod.MediaServer;
import vod.VodSource;

public interface ResultListener {

    void onLoaded(MediaServer mediaServers);

    void onFailed(VodSource errorObjects);

    void onPageChanged(int position);

    void onRefreshed(MediaServer mediaServers);

}
