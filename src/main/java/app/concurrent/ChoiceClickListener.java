/*
 * Holds a fixed set of dialog inputs and forwards them on a click. The constructor stores sixteen
 * arrays, text views, objects, an index and a dialog. onClick passes all of them, in the same
 * order and with the clicked view last, to DialogFactory.show. No field is ever reassigned, but
 * the arrays are shared by reference, so changes the caller makes to them are seen on later
 * clicks.
 */
package app.concurrent;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import io.realm.n0_2;

import api.AppSettings;

import vod.ChannelItem;

/**
 * Fields are declared in the same order as the constructor parameters and the arguments to
 * DialogFactory.show, so adding one means changing all three lists together.
 */
public final class ChoiceClickListener implements View.OnClickListener {
  public final int[] ids;
  public final String[] labels;
  public final TextView titleView;
  public final AppSettings controller;
  public final int[] values;
  public final String[] keys;
  public final TextView subtitleView;
  public final String[] descriptions;
  public final TextView footerView;
  public final String[] tags;
  public final TextView buttonView;
  public final ChannelItem model;
  public final int selectedIndex;
  public final boolean[] checked;
  public final n0_2 session;
  public final Dialog dialog;

  public ChoiceClickListener(int[] ids, String[] labels, TextView titleView, AppSettings controller,
                             int[] values, String[] keys, TextView subtitleView,
                             String[] descriptions, TextView footerView, String[] tags,
                             TextView buttonView, ChannelItem model, int selectedIndex,
                             boolean[] checked, n0_2 session, Dialog dialog) {
    this.ids = ids;
    this.labels = labels;
    this.titleView = titleView;
    this.controller = controller;
    this.values = values;
    this.keys = keys;
    this.subtitleView = subtitleView;
    this.descriptions = descriptions;
    this.footerView = footerView;
    this.tags = tags;
    this.buttonView = buttonView;
    this.model = model;
    this.selectedIndex = selectedIndex;
    this.checked = checked;
    this.session = session;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    // Each click makes a fresh call with the same stored references plus the view that was
    // clicked.
    DialogFactory.show(ids, labels, titleView, controller, values, keys, subtitleView, descriptions,
        footerView, tags, buttonView, model, selectedIndex, checked, session, dialog, v);
  }
}
