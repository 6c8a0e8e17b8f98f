/*
 * Binds a click to the static FormDialogController.handleSaveClick, so the handler receives the
 * whole form in one call. That covers the dialog, its root view and container, an item list, eight
 * EditTexts, two boolean flag arrays and a SwitchMaterial. Nothing is read here, because the
 * inputs are kept as views and their contents are whatever they hold when the click arrives.
 */
package app.playlists;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

public final class FormSaveListener implements View.OnClickListener {
    public final FormDialogController host;
    public final View rootView;
    /**
     * This is a raw List with no element type, so the compiler checks nothing about what
     * handleSaveClick reads from it or adds to it. The caller's list object itself is kept.
     */
    public final List items;
    public final Dialog dialog;
    public final LinearLayout container;
    public final EditText nameInput;
    public final EditText valueInput;
    public final EditText keyInput;
    public final EditText noteInput;
    public final EditText tagInput;
    /**
     * Both flag arrays are held by reference, so flags toggled elsewhere before the click are
     * exactly what handleSaveClick sees.
     */
    public final boolean[] checkedFlags;
    public final boolean[] selectedFlags;
    public final EditText labelInput;
    public final EditText hintInput;
    public final EditText extraInput;
    public final SwitchMaterial enabledSwitch;

    public FormSaveListener(FormDialogController host, View rootView, List items, Dialog dialog, LinearLayout container, EditText nameInput, EditText valueInput, EditText keyInput, EditText noteInput, EditText tagInput, boolean[] checkedFlags, boolean[] selectedFlags, EditText labelInput, EditText hintInput, EditText extraInput, SwitchMaterial enabledSwitch) {
        this.host = host;
        this.rootView = rootView;
        this.items = items;
        this.dialog = dialog;
        this.container = container;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.keyInput = keyInput;
        this.noteInput = noteInput;
        this.tagInput = tagInput;
        this.checkedFlags = checkedFlags;
        this.selectedFlags = selectedFlags;
        this.labelInput = labelInput;
        this.hintInput = hintInput;
        this.extraInput = extraInput;
        this.enabledSwitch = enabledSwitch;
    }

    @Override
    public final void onClick(View v) {
        // The argument order must match handleSaveClick's parameter list exactly. Many
        // neighbouring parameters share the EditText type, so a swapped pair would still compile.
        FormDialogController.handleSaveClick(host, rootView, items, dialog, container, nameInput, valueInput, keyInput, noteInput, tagInput, checkedFlags, selectedFlags, labelInput, hintInput, extraInput, enabledSwitch, v);
    }
}
