/*
 * Cancels the restore password dialog when the backup download fails, returning the user to the
 * list without an error message.
 */
package app.adapter;

import android.content.DialogInterface;

import com.google.android.gms.tasks.OnFailureListener;
import com.gardario.im.adapter.CloudBackupAdapter$ParseException;

class DialogCancelListener implements OnFailureListener
{
    final DialogInterface dialog;
    final CloudBackupAdapter adapter;

    DialogCancelListener(CloudBackupAdapter adapter, DialogInterface dialog)
    {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Exception p1)
    {
        try {
            dialog.cancel();
        } catch (CloudBackupAdapter$ParseException e) {
        }
    }
}
