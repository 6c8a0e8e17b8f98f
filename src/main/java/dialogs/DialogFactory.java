package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** Builds the plain message dialogs that the fragments show. */
public class DialogFactory {

    public static Dialog createDialog(Context context, String title, String content) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(content).create();
    }
}
