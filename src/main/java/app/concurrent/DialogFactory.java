package app.concurrent;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.google.firebase.firestore.FirebaseFirestore;

import api.AppSettings;

/**
 * Builds the app's plain dialogs: no title bar, its content set by the caller.
 */
public class DialogFactory {
    public static Dialog createDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Tells that this profile's settings were replaced by the ones synced from the account. */
    public static void showSyncDialog(FirebaseFirestore firestore, AppSettings activity) {
        ViewUtils.showNotice(activity, "Cloud sync", "Settings synced from " + AppSettings.userKey, "", true);
    }

    /**
     * The list of installed apps that play video, for the address in title: the adapter shows them and hands
     * the chosen one to the owner. selected and extra are the movies screen's, unused here.
     */
    public static Dialog create(androidx.fragment.app.FragmentActivity activity, Context context, String title,
            android.content.SharedPreferences preferences, androidx.recyclerview.widget.RecyclerView.Adapter adapter, boolean cancelable,
            Object extra, int selected, androidx.fragment.app.Fragment owner) {
        ((app.adapter.ExternalPlayerAdapter) adapter).setPackages(videoPlayers(context, title));
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        list.setAdapter(adapter);
        Dialog dialog = createDialog(activity, cancelable);
        dialog.setContentView(list);
        dialog.show();
        return dialog;
    }

    /** The installed apps that play the video at this address. */
    public static java.util.List<android.content.pm.PackageInfo> videoPlayers(Context context, String address) {
        android.content.pm.PackageManager manager = context.getPackageManager();
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(address == null ? "" : address), "video/*");
        java.util.List<android.content.pm.PackageInfo> players = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : manager.queryIntentActivities(view, 0)) {
            try {
                players.add(manager.getPackageInfo(info.activityInfo.packageName, 0));
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
            }
        }
        return players;
    }
}
