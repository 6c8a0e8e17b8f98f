/*
 * Shows a short toast naming the backup, without its ".backup" suffix, when deleting it from
 * storage fails. The adapter is kept only to reach its context.
 */
package app.adapter;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageReference;
import com.gardario.im.adapter.CloudBackupAdapter$ParseException;

class DeleteFailureListener implements OnFailureListener
{
    final StorageReference reference;
    final CloudBackupAdapter adapter;


    DeleteFailureListener(CloudBackupAdapter adapter, StorageReference reference)
    {
        this.reference = reference;
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Exception p1)
    {
        try {
            // The list and summary stay unchanged, because only the success path edits them.
            Toast.makeText(adapter.context, "Failed to delete " + reference.getName().replace(".backup", ""), Toast.LENGTH_SHORT).show();
        } catch (CloudBackupAdapter$ParseException e) {
        }
    }
}
