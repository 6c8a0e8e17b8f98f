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
}
