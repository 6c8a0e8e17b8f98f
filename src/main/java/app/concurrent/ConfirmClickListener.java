/*
 * Captures a choice dialog's state at construction and, when the attached view is clicked, hands
 * it all with that view to ChoiceDialogActions.confirm, which does the work. The fields and
 * constructor order match those of the cancel, print, record and save listeners in this package.
 */
package app.concurrent;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.realm.n0_2;

import api.AppSettings;

import vod.ChannelItem;

public final class ConfirmClickListener implements View.OnClickListener{
    public final int[] selection;
    public final String[] options1;
    public final TextView label1;
    public final AppSettings settings;
    public final int[] choices;
    public final String[] options2;
    public final TextView label2;
    public final String[] options3;
    public final TextView label3;
    public final String[] options4;
    public final TextView label4;
    public final ChannelItem channel;
    public final int position;
    public final boolean[] flags;
    public final n0_2 realm;
    public final Dialog dialog;
    /**
     * No validation or copying happens here; null arguments are stored as given and reach confirm
     * unchanged.
     */
    public ConfirmClickListener(int[] selection, String[] options1, TextView label1, AppSettings settings, int[] choices, String[] options2, TextView label2, String[] options3, TextView label3, String[] options4, TextView label4, ChannelItem channel, int position, boolean[] flags, n0_2 realm, Dialog dialog) {
        this.selection = selection;
        this.options1 = options1;
        this.label1 = label1;
        this.settings = settings;
        this.choices = choices;
        this.options2 = options2;
        this.label2 = label2;
        this.options3 = options3;
        this.label3 = label3;
        this.options4 = options4;
        this.label4 = label4;
        this.channel = channel;
        this.position = position;
        this.flags = flags;
        this.realm = realm;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        // Parameter order must follow confirm's signature; the repeated String[] and TextView
        // pairs and the two int arrays would not be caught by the compiler if swapped.
        ChoiceDialogActions.confirm(this.selection, this.options1, this.label1, this.settings, this.choices, this.options2, this.label2, this.options3, this.label3, this.options4, this.label4, this.channel, this.position, this.flags, this.realm, this.dialog, view);
    }
}
