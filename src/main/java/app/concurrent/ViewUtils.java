package app.concurrent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import api.AppSettings;

import vod.EpgProgram;

/**
 * Shared helpers of the screens and stores.
 */
public class ViewUtils {

    /** The provider address that the EPG requests carry. */
    public static String getContext() {
        return AppSettings.BASE_URL;
    }

    /** The index of the programme on air now, or -1 when none is. */
    public static int findItemIndex(EpgProgram epg) {
        long now = System.currentTimeMillis();
        List<Date> starts = epg.getStartTimesOrNull();
        List<Date> ends = epg.getEndTimesOrNull();
        for (int i = 0; i < starts.size() && i < ends.size(); i++) {
            if (starts.get(i).getTime() <= now && now < ends.get(i).getTime()) {
                return i;
            }
        }
        return -1;
    }

    public static JSONObject readJsonObject(String path) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    public static void writeJsonObject(String path, JSONObject root) throws IOException {
        Files.write(new File(path).toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** This install's key for the cloud sync: made once, then kept in the preferences. */
    public static String getDeviceKey() {
        String key = AppSettings.preferences.getString("device_key", "");
        if (key.isEmpty()) {
            key = java.util.UUID.randomUUID().toString();
            AppSettings.preferences.edit().putString("device_key", key).apply();
        }
        return key;
    }

    /** Shows a notice with one button that closes it. */
    public static void showNotice(AppSettings activity, String title, String message, String button, boolean cancelable) {
        new android.app.AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(button.isEmpty() ? "OK" : button, null).setCancelable(cancelable).show();
    }

    /** Percent of the programme from start to end that has passed now. */
    public static long getProgress(Date start, Date end) {
        long length = end.getTime() - start.getTime();
        if (length <= 0) return 0;
        return Math.max(0, Math.min(100, (System.currentTimeMillis() - start.getTime()) * 100 / length));
    }

    /** The Host header for a stream's address: its host and port, after the prefix the settings give. */
    public static String buildHeaderValue(String url, String prefix) {
        android.net.Uri uri = android.net.Uri.parse(url);
        return (prefix == null ? "" : prefix) + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
    }

    /** A display mode's size as its settings row shows it, WIDTHxHEIGHT. */
    public static String formatResolution(String size) {
        return size.trim();
    }

    /** Whether the date falls on tomorrow's calendar day in the device's time zone. */
    public static boolean isTomorrow(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime() - android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    /** Whether the date falls on yesterday's calendar day in the device's time zone. */
    public static boolean isYesterday(Date date) {
        return android.text.format.DateUtils.isToday(date.getTime() + android.text.format.DateUtils.DAY_IN_MILLIS);
    }

    /** Whole minutes from one date to a later one. */
    public static long getDifference(Date from, Date to) {
        return (to.getTime() - from.getTime()) / 60000;
    }

    /** Shows or hides the group. */
    public static void setVisible(android.view.ViewGroup group, boolean visible) {
        group.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Enables or disables the group and every view inside it. */
    public static void setChildrenEnabled(android.view.ViewGroup group, boolean enabled) {
        group.setEnabled(enabled);
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.view.ViewGroup) setChildrenEnabled((android.view.ViewGroup) child, enabled);
            else child.setEnabled(enabled);
        }
    }

    /** Loads the image at the address into the view; an empty address leaves the view as it is. */
    public static void loadImage(android.widget.ImageView view, String url, android.content.Context context) {
        if (url == null || url.isEmpty()) return;
        com.bumptech.glide.Glide.with(context).load(url).into(view);
    }

    /** A byte count for display: "512 B", "1.5 KB", "12.3 MB", "1.2 GB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", size, units[unit]);
    }

    /** Makes a view able to take focus (also in touch mode) before focus is moved to it. */
    public static void prepareFocus(android.view.View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }

    /** The index of the channel's programme on air, -1 when none. */
    public static int findIndex(vod.ChannelItem channel) {
        return findItemIndex(channel.getAttachmentsOrEmpty());
    }

    /** Makes every view in the group focusable or not. */
    public static void setChildrenFocusable(android.view.ViewGroup group, boolean focusable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            child.setFocusable(focusable);
            if (child instanceof android.view.ViewGroup) setChildrenFocusable((android.view.ViewGroup) child, focusable);
        }
    }

    /** Whether the device's active network goes through a VPN. */
    public static boolean isVpnActive() {
        try {
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                String name = nif.getName();
                if (nif.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("ipsec"))) return true;
            }
        } catch (java.net.SocketException e) {
            return false;
        }
        return false;
    }

    /** Whole minutes from one time to a later one. */
    public static long minutesBetween(java.util.Calendar from, java.util.Calendar to) {
        return getDifference(from.getTime(), to.getTime());
    }

    /** Fades the layout in (shown) or out (then gone) over the given milliseconds. */
    public static void animateVisibility(android.view.ViewGroup layout, boolean show, int durationMs) {
        layout.animate().cancel();
        if (show) {
            layout.setAlpha(0f);
            layout.setVisibility(android.view.View.VISIBLE);
            layout.animate().alpha(1f).setDuration(durationMs).start();
        } else {
            layout.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> layout.setVisibility(android.view.View.GONE)).start();
        }
    }

    /** Makes the view, and every view inside it, focusable or not. */
    public static void setChildrenFocusable(android.view.View view, boolean focusable) {
        view.setFocusable(focusable);
        if (view instanceof android.view.ViewGroup) setChildrenFocusable((android.view.ViewGroup) view, focusable);
    }

    /** Keeps the focus out of the group's views (true) or lets it in again. */
    public static void setDescendantsBlocked(android.view.ViewGroup group, boolean blocked) {
        group.setDescendantFocusability(blocked ? android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS : android.view.ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /** Offers the text to the apps that share plain text. */
    public static void shareText(android.app.Activity activity, String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        activity.startActivity(android.content.Intent.createChooser(send, null));
    }

    /** Loads the backdrop at the address into the first view; the second (the one faded out) is cleared. */
    public static void loadBackdrop(android.widget.ImageView first, android.widget.ImageView second, android.net.Uri uri, android.content.Context context) {
        if (second != null) second.setImageDrawable(null);
        if (uri == null || uri.toString().isEmpty()) return;
        com.bumptech.glide.Glide.with(context).load(uri).into(first);
    }

    public static void loadImageUri(android.widget.ImageView first, android.widget.ImageView second, android.net.Uri uri, android.content.Context context) {
        loadBackdrop(first, second, uri, context);
    }

    public static void loadImages(android.widget.ImageView first, android.widget.ImageView second, android.net.Uri uri, android.content.Context context) {
        loadBackdrop(first, second, uri, context);
    }

    public static void loadImage(android.widget.ImageView first, android.widget.ImageView second, String url, android.content.Context context) {
        loadBackdrop(first, second, url == null ? null : android.net.Uri.parse(url), context);
    }

    /** Enables (or disables) a layout's views before it is shown. */
    public static void prepareLayout(android.view.ViewGroup group, boolean enabled) {
        setChildrenEnabled(group, enabled);
    }

    public static void tintIcon(android.widget.ImageView icon, int color, android.content.Context context) {
        icon.setColorFilter(color);
    }

    /** Plays a finished download kept on a NAS share: the player gets the file's smb:// address, with the share's sign-in. */
    public static void openDownload(android.content.Context context, String name, String fileName, String domain, String path,
                                    String share, String user, String password, String host, String id) {
        String auth = android.net.Uri.encode((domain == null || domain.isEmpty() ? "" : domain + ";") + user) + ":" + android.net.Uri.encode(password) + "@";
        String folder = path == null || path.isEmpty() ? "" : path.replace('\\', '/') + "/";
        android.content.Intent intent = new android.content.Intent(context, com.gardario.im.players.PlayerActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        int key1 = app.adapter.StringCrypto.randomKey();
        intent.putExtra(app.adapter.StringCrypto.decryptString(190,
                key1 * 5 % key1 != 0 ? stream.crypto.StringDecoder.decodeString("", 77) : ""), "smb://" + auth + host + "/" + share + "/" + folder + fileName);
        context.startActivity(intent);
    }

    // the channel rows' programme line (ChannelListAdapter3)
    public static int currentProgramIndex(vod.ChannelItem channel) {
        return channel.findCurrentIndex();
    }

    /** How far now is between the start and the end, in percent. */
    public static long progressPercent(Date start, Date end) {
        return app.player2.PlaybackManager.progressPercent(System.currentTimeMillis() - start.getTime(), end.getTime() - start.getTime());
    }

    // [vod4] SeriesAppleAdapter2's name
    public static void refreshLayout(android.view.ViewGroup layout) { prepareFocus(layout); }
}
