/*
 * Ties a confirm dialog's views to one click handler. The constructor stores the owning settings
 * object, the dialog, its root view, both buttons, the progress bar and the status text. Each
 * click forwards all of them, plus the view that was clicked, to the static
 * AppSettings.onConfirmDialogClick.
 */
package api;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ConfirmDialogClickListener implements View.OnClickListener {

    public final AppSettings owner;
    public final Dialog dialog;
    public final View dialogView;
    public final Button confirmButton;
    public final Button cancelButton;
    public final ProgressBar progressBar;
    public final TextView statusText;

    public ConfirmDialogClickListener(
            AppSettings owner,
            Dialog dialog, View dialogView, Button confirmButton, Button cancelButton, ProgressBar progressBar, TextView statusText
    ) {
        this.owner = owner;
        this.dialog = dialog;
        this.dialogView = dialogView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {

       // The clicked view goes last, so one instance can sit on several buttons and the handler
       // still learns which one fired.
       AppSettings.onConfirmDialogClick(owner, dialog, dialogView, confirmButton, cancelButton, progressBar, statusText, view);
    }
}
