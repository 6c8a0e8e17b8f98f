package app.concurrent;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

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
}
