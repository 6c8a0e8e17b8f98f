/*
 * Lists cloud backup files in a RecyclerView and lets the user restore or delete each one. Binding
 * sets a row's title from the file name and later fills in its date from the file's metadata.
 * Clicking a row opens a popup menu whose "Restore" item asks for a password, downloads the file,
 * decrypts it and passes the parsed JSON to the callback; any other item deletes the file. A
 * successful delete updates the backup list, the summary text and the add button together, keeping
 * the "n/5" count in step with the list.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.infa.im.guardianstreams.R;
import com.gardario.im.adapter.CloudBackupAdapter$ParseException;

import api.AppSettings;
import api.PlaybackViewCallbacks;

import crypto.BackupCrypto;

import logging.AppLog;

import tv.lanmevia.styles.ImMenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CloudBackupAdapter extends RecyclerView.Adapter
{
    /**
     * The constructor assigns the caller's list here, so removals after a delete act on that same
     * list object.
     */
    private List<StorageReference> backups = new ArrayList<>();
    private final PlaybackViewCallbacks callback;
    /**
     * The summary line and the add button are refreshed after each successful delete.
     */
    private TextView summaryView;
    private Button addButton;
    final Context context;



    public CloudBackupAdapter(List<StorageReference> backups, Context context, PlaybackViewCallbacks callback, TextView summaryView, Button addButton)
    {
        this.backups = backups;
        this.context = context;
        this.callback = callback;
        this.summaryView = summaryView;
        this.addButton = addButton;
    }


    @Override
    public int getItemCount()
    {
        try {
            return backups.size();
        } catch (CloudBackupAdapter$ParseException e) {
            return 0;
        }
    }



    private void onBackupDecrypted(BackupCrypto crypto, DialogInterface dialog, byte[] bytes)
    {
        try {
            // The bytes become text with the platform default charset, and a null result from
            // decrypt is treated as a wrong password.
            String backup = crypto.decrypt(new String(bytes));
            if (backup == null)
            {
                Toast.makeText(context, "Error decrypting, wrong password!", Toast.LENGTH_SHORT).show();
                dialog.cancel();
                return;
            }
            JSONObject response = new JSONObject(backup);
            AppLog.log("0", new Object[0]);
            // This is reached only when decryption and JSON parsing both succeed.
            callback.onJsonReceived(response);
        } catch (Exception e) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        }
    }


    private void decryptAndRestore(EditText input, String salt, byte[] iv, StorageReference reference, DialogInterface dialog, int p1)
    {
        // An empty password stops here with a toast, so no download is started.
        if (input.getText().toString().isEmpty())
            Toast.makeText(context, "Password cannot be empty!", Toast.LENGTH_LONG).show();
        else
        {
            BackupCrypto crypto = BackupCrypto.create(input.getText().toString(), salt, iv);
            // The download is capped at 1024*1024 = 1,048,576 bytes. A failed download, including
            // one over the cap, only cancels the dialog and shows no message.
            reference.getBytes(1024*1024).addOnSuccessListener(bytes -> onBackupDecrypted(crypto, dialog, bytes))
                .addOnFailureListener(new DialogCancelListener(this, dialog));
        }
    }



    /**
     * This handles the password dialog's Cancel button, and the button index is ignored.
     */
    private static void cancelDialog(DialogInterface dialog, int p1) {
        try {
            dialog.cancel();
        } catch (CloudBackupAdapter$ParseException e) {
        }
    }

    /**
     * This runs once the storage delete succeeds. The position comes from indexOf at that moment
     * rather than from the row bound earlier, so it matches the list as it is now.
     */
    private void onBackupDeleted(int position, Void p1)
    {
        backups.remove(position);
        // A full refresh rebinds every row, so the positions captured by the click listeners match
        // the shortened list.
        notifyDataSetChanged();
        Toast.makeText(context, "Backup removed successfully", Toast.LENGTH_SHORT).show();
        summaryView.setText(backups.size() + "/5 Backups for " + AppSettings.accountName);
        // The summary counts against five. For example, going from 5 to 4 backups shows "4/5
        // Backups for ..." in white and enables adding again.
        if (backups.size() <= 5)
        {
            summaryView.setTextColor(context.getResources().getColor(R.color.lb_tv_white));
            addButton.setEnabled(true);
        }
    }



    /**
     * The item is matched by its title text, so "Restore" must equal the menu resource's title
     * exactly, and every other item falls through to delete. The method returns true to mark the
     * click as handled.
     */
    private boolean handleMenuAction(StorageReference reference, int position, MenuItem item)
    {
        if (item.getTitle().equals("Restore"))
        {
            byte iv[] = new byte[16];
            // The salt is the name-based UUID string of the account name, so it is the same for
            // every restore on that account.
            String salt = UUID.nameUUIDFromBytes(AppSettings.accountName.getBytes()).toString();
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setTitle("Encryption Password");
            b.setMessage("Insert the password used to encrypt the backup inorder to decrypt it:");

            // The password field is built in code and becomes the dialog's only content view.
            final EditText input = new EditText(context);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(layoutParams);
            b.setView(input);
            b.setIcon(R.drawable.restore_icon);

            // The lambda captures input, salt and iv, so the password text is read only when the
            // button is pressed.
            b.setPositiveButton("Restore", (dialog, p1) -> decryptAndRestore(input, salt, iv, reference, dialog, p1));
            b.setNegativeButton("Cancel", (dialog, p1) -> cancelDialog(dialog, p1));
            b.show();
        } else
            reference.delete().addOnSuccessListener(p1 -> onBackupDeleted(backups.indexOf(reference), p1))
                    .addOnFailureListener(new DeleteFailureListener(this, reference));
        return true;
    }

    private void showBackupMenu(BackupViewHolder holder, StorageReference reference, int position, View view)
    {
        // The popup is anchored to the row's menu item view.
        PopupMenu popup = new PopupMenu(context, holder.item);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.cloud_backup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> handleMenuAction(reference, position, item));
        popup.show();
    }



    private static void setBackupDate(BackupViewHolder holder, StorageMetadata metadata)
    {
        try {
            Calendar backupDate = Calendar.getInstance();
            backupDate.setTimeInMillis(metadata.getCreationTimeMillis());
            // Day and month are padded to two digits, and the year is written in full.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            holder.item.setSubTitle(dateFormat.format(backupDate.getTime()));
        } catch (CloudBackupAdapter$ParseException e) {
        }
    }

    /**
     * A metadata failure leaves the subtitle unset and drops the error.
     */
    private static void ignoreError(Exception e)
    {

    }


    public void bindBackup(BackupViewHolder holder, final int position) {

        StorageReference reference = backups.get(position);
        // Every ".backup" occurrence is stripped, so "home.backup" shows as "Nickname: home".
        holder.item.setTitle("Nickname: " + reference.getName().replace(".backup", ""));
        holder.item.setOnClickListener(view -> showBackupMenu(holder, reference, position, view));

        // The date arrives later, from a separate metadata request.
        reference.getMetadata().addOnSuccessListener(metadata -> setBackupDate(holder, metadata))
                .addOnFailureListener(e -> ignoreError(e));
    }



    /**
     * viewType is ignored, and every row inflates settings_sub_layout.
     */
    public BackupViewHolder createBackupHolder(ViewGroup parent, int viewType)
    {
        Context context = parent.getContext();// Used to call the source of the parent
        LayoutInflater inflater = LayoutInflater.from(context);// Used to read the XML files


        // Inflating the XML file
        View playlistView = inflater.inflate(R.layout.settings_sub_layout, parent, false);

        return new BackupViewHolder(playlistView);
    }


    public class BackupViewHolder extends RecyclerView.ViewHolder
    {
        public ImMenuItem item;


        public BackupViewHolder(View view)
        {
            super(view);
            // The row's ImMenuItem is looked up under the id layout.
            item = (ImMenuItem)view.findViewById(R.id.layout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createBackupHolder(parent, viewType);
        } catch (CloudBackupAdapter$ParseException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // The cast holds because createBackupHolder is the only source of holders in this
            // adapter.
            bindBackup((BackupViewHolder) holder, position);
        } catch (CloudBackupAdapter$ParseException e) {
        }
    }
}
