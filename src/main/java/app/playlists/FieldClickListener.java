/*
 * Turns a view click into a call to the static FormDialogController.handleFieldClick. The
 * constructor captures the controller, two row layouts, an anchor view, three TextInputLayouts,
 * two boolean arrays and a note field. onClick then forwards all of them together with the clicked
 * view.
 */
package app.playlists;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class FieldClickListener implements View.OnClickListener {
    public final FormDialogController host;
    public final LinearLayout topRow;
    public final LinearLayout bottomRow;
    public final View anchor;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    /**
     * Both flag arrays are stored by reference, not copied, so changes made through
     * handleFieldClick and changes made by the code that built this listener are seen by each
     * other.
     */
    public final boolean[] flagsA;
    public final boolean[] flagsB;
    public final EditText noteInput;

    public FieldClickListener(FormDialogController host, LinearLayout topRow, LinearLayout bottomRow, View anchor, TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout, boolean[] flagsA, boolean[] flagsB, EditText noteInput) {
        this.host = host;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.anchor = anchor;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.noteInput = noteInput;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is passed last, and every other argument is the same captured reference
        // on every click.
        FormDialogController.handleFieldClick(host, topRow, bottomRow, anchor, nameLayout, emailLayout, passwordLayout, flagsA, flagsB, noteInput, v);
    }
}
