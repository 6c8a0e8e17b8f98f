/*
 * Stores the option arrays, text views, settings object, channel item, position, checked flags,
 * Realm handle and dialog for a choice dialog's save option. On click it forwards all of them,
 * then the clicked view, to ChoiceDialogActions.onSaveOptionClick. No decision is made here, and
 * since each field is final, every click targets the state captured at construction.
 */
package app.concurrent;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.realm.n0_2;

import api.AppSettings;

import vod.ChannelItem;

public final class SaveOptionClickListener implements View.OnClickListener {
    public final int[] optionIds;
    public final String[] optionLabels;
    public final TextView titleView;
    public final AppSettings itemModel;
    public final int[] optionValues;
    public final String[] valueLabels;
    public final TextView messageView;
    public final String[] hintLabels;
    public final TextView summaryView;
    public final String[] summaryLabels;
    public final TextView footerView;
    public final ChannelItem user;
    public final int position;
    /**
     * The flags array is shared, not copied, so edits made through another reference are seen on
     * the next click.
     */
    public final boolean[] checkedStates;
    public final n0_2 realm;
    public final Dialog dialog;

    public SaveOptionClickListener(int[] optionIds, String[] optionLabels, TextView titleView, AppSettings itemModel, int[] optionValues, String[] valueLabels, TextView messageView, String[] hintLabels, TextView summaryView, String[] summaryLabels, TextView footerView, ChannelItem user, int position, boolean[] checkedStates, n0_2 realm, Dialog dialog) {
        this.optionIds = optionIds;
        this.optionLabels = optionLabels;
        this.titleView = titleView;
        this.itemModel = itemModel;
        this.optionValues = optionValues;
        this.valueLabels = valueLabels;
        this.messageView = messageView;
        this.hintLabels = hintLabels;
        this.summaryView = summaryView;
        this.summaryLabels = summaryLabels;
        this.footerView = footerView;
        this.user = user;
        this.position = position;
        this.checkedStates = checkedStates;
        this.realm = realm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match onSaveOptionClick exactly; adjacent TextView and String[]
        // parameters could be swapped without a compile error.
        ChoiceDialogActions.onSaveOptionClick(this.optionIds, this.optionLabels, this.titleView, this.itemModel, this.optionValues, this.valueLabels, this.messageView, this.hintLabels, this.summaryView, this.summaryLabels, this.footerView, this.user, this.position, this.checkedStates, this.realm, this.dialog, view);
    }
}
