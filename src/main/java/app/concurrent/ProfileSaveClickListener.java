/*
 * Captures the widgets, preferences, storage reference and identifiers used by a profile-editing
 * dialog, then hands all of them plus the clicked view to ChoiceDialogActions.onProfileSaveClick.
 * The listener itself reads no input and touches no view. Its nineteen final fields are set once
 * in the constructor, so every click reuses the same form, dialog and user identity that existed
 * when the listener was created.
 */
package app.concurrent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.storage.StorageReference;

import java.util.List;

import api.AppSettings;

public final class ProfileSaveClickListener implements View.OnClickListener {
    /**
     * An Activity and a separate Context are both kept and forwarded as given; nothing here
     * requires them to be the same object.
     */
    public final Activity activity;
    public final SharedPreferences prefs;
    public final LinearLayout formLayout;
    public final TextView statusView;
    public final LinearLayout buttonRow;
    public final EditText nameInput;
    public final View anchorView;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final Context context;
    public final String token;
    public final StorageReference storageRef;
    public final ProgressBar progressBar;
    public final TextView errorView;
    public final Button submitButton;
    public final Dialog dialog;
    public final String userId;
    /**
     * A raw List, so its element type is decided by the code that builds and reads it, not by this
     * class.
     */
    public final List pendingItems;
    public final AppSettings itemModel;

    public ProfileSaveClickListener(Activity activity, SharedPreferences prefs, LinearLayout formLayout, TextView statusView, LinearLayout buttonRow, EditText nameInput, View anchorView, EditText emailInput, EditText phoneInput, Context context, String token, StorageReference storageRef, ProgressBar progressBar, TextView errorView, Button submitButton, Dialog dialog, String userId, List pendingItems, AppSettings itemModel) {
        this.activity = activity;
        this.prefs = prefs;
        this.formLayout = formLayout;
        this.statusView = statusView;
        this.buttonRow = buttonRow;
        this.nameInput = nameInput;
        this.anchorView = anchorView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.context = context;
        this.token = token;
        this.storageRef = storageRef;
        this.progressBar = progressBar;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.dialog = dialog;
        this.userId = userId;
        this.pendingItems = pendingItems;
        this.itemModel = itemModel;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor order with the clicked view appended last.
        ChoiceDialogActions.onProfileSaveClick(this.activity, this.prefs, this.formLayout, this.statusView, this.buttonRow, this.nameInput, this.anchorView, this.emailInput, this.phoneInput, this.context, this.token, this.storageRef, this.progressBar, this.errorView, this.submitButton, this.dialog, this.userId, this.pendingItems, this.itemModel, view);
    }
}
