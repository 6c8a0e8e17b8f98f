/*
 * Holds a smaller set of dialog state than the other listeners and, on a click, forwards it with
 * the clicked view to ChoiceDialogActions.contextAction. It carries a Context in place of the
 * settings, position, flags and n0_2 values the others carry.
 */
package app.concurrent;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vod.ChannelItem;

public final class ContextClickListener implements View.OnClickListener{
    public final int[] selection;
    public final String[] options1;
    public final TextView label1;
    public final Context context;
    public final String[] options2;
    public final TextView label2;
    public final String[] options3;
    public final TextView label3;
    public final String[] options4;
    public final TextView label4;
    public final ChannelItem channel;
    public final Dialog dialog;
    /**
     * Arrays are kept by reference, so the selection elements contextAction reads are the caller's
     * values at click time, not a snapshot taken here.
     */
    public ContextClickListener(int[] selection, String[] options1, TextView label1, Context context, String[] options2, TextView label2, String[] options3, TextView label3, String[] options4, TextView label4, ChannelItem channel, Dialog dialog) {
        this.selection = selection;
        this.options1 = options1;
        this.label1 = label1;
        this.context = context;
        this.options2 = options2;
        this.label2 = label2;
        this.options3 = options3;
        this.label3 = label3;
        this.options4 = options4;
        this.label4 = label4;
        this.channel = channel;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        ChoiceDialogActions.contextAction(this.selection, this.options1, this.label1, this.context, this.options2, this.label2, this.options3, this.label3, this.options4, this.label4, this.channel, this.dialog, view);
    }
}
