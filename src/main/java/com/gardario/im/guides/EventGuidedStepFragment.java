/*
 * Builds a Leanback guided step screen for entering an event: a text title, a date picker, a time
 * picker and a numeric duration in minutes, plus two button actions. onCreateActions stores each
 * built action in a static field, and onGuidedActionClicked reads those fields back when the first
 * button is pressed. There it merges the picked day with the picked hour and minute to get the
 * start, adds the duration to get the end, and hands the title, start and end to the
 * EventSaveListener taken from the host context in onAttach. Edits are only logged; nothing is
 * saved until that button is clicked.
 */
package com.gardario.im.guides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.GuidedDatePickerAction;

import com.infa.im.guardianstreams.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import logging.AppLog;

import pickers.PickerActionsStylist;
import pickers.TimePickerAction;


public class EventGuidedStepFragment extends GuidedStepSupportFragment {
    /**
     * These are static, so they are shared by every instance of this fragment: the most recent
     * onCreateActions call overwrites them, and the click handler reads whatever that call stored.
     */
    private static GuidedAction dateAction;
    private static GuidedAction startAction;
    private static GuidedAction timeAction;
    private static GuidedAction durationAction;
    /**
     * Set in onAttach from the host context; the save button calls it, so it must be set before
     * that click.
     */
    EventSaveListener saveListener;

    /**
     * The start and end arguments are epoch milliseconds, and the end is the start plus the
     * entered number of minutes.
     */
    public interface EventSaveListener {
        public void save(String title, long startTime, long endTime);
    }



    /**
     * Adds a plain, non-editable action with the given id, title and description; used for the two
     * button actions.
     */
    private static void addActionItem(List<GuidedAction> actions, long identifier, String title, String description, Context context) {
        try {
            actions.add(new GuidedAction.Builder(context).id(identifier).title(title).description(description).build());
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    /**
     * Starts the date picker at the given epoch millisecond value and keeps it in dateAction, so
     * the click handler can read the chosen day from it.
     */
    private static void addDateItem(Context context, List<GuidedAction> actions, long identifier, long date) {
        GuidedDatePickerAction.Builder builder = new GuidedDatePickerAction.Builder(context);
        dateAction = (Integer.parseInt("0") != 0 ? null : builder.id(identifier).date(date)).build();
        actions.add(dateAction);
    }

    /**
     * Makes an editable action whose typed text becomes its title. The maxDigitPoint argument is
     * passed to editInputType as an InputType flag; callers pass 1 (TYPE_CLASS_TEXT) here for the
     * event title.
     */
    private static void addStartItem(List<GuidedAction> actions, long identifier, String title, String description , int maxDigitPoint, Context context) {
        GuidedAction.Builder builder = new GuidedAction.Builder(context);
        builder = (Integer.parseInt("0") != 0 ? null : builder.id(identifier).title(title)).editable(true);
        startAction = (Integer.parseInt("0") == 0 ? builder.editInputType(maxDigitPoint).description(description) : builder).build();
        actions.add(startAction);
    }

    /**
     * Same as addStartItem but stored in durationAction; callers pass 2 (TYPE_CLASS_NUMBER), so
     * the keyboard asks for digits that are later read as minutes.
     */
    private static void addEndItem(List<GuidedAction> actions, long identifier, String title, String description, int maxDigitPoint, Context context) {
        GuidedAction.Builder builder = new GuidedAction.Builder(context);
        builder = (Integer.parseInt("0") != 0 ? null : builder.id(identifier).title(title)).editable(true);
        durationAction = (Integer.parseInt("0") == 0 ? builder.editInputType(maxDigitPoint).description(description) : builder).build();
        actions.add(durationAction);
    }

    /**
     * Not static, because it reads the instance field timeId for the picker id; the picker starts
     * at the given time and is kept in timeAction.
     */
    private void addTimeItem(Context context, List<GuidedAction> actions, long date) {
        TimePickerAction.Builder builder = new TimePickerAction.Builder(context);
        if (Integer.parseInt("0") != 0) {
            date = 0L;
        } else {
            builder = builder.id(timeId);
        }
        timeAction = builder.time(date).build();
        actions.add(timeAction);
    }

    private String tag;
    /**
     * Action ids used to tell actions apart in the edit and click callbacks; each id must stay
     * unique among the actions and buttons added here.
     */
    private long headerId = 1, dateId = 2, notesId = 3, titleId = 4, timeId = 5, reminderId = 6, durationId = 7;

    public EventGuidedStepFragment() {
        int key = StringCrypto.randomKey();
        tag = StringCrypto.decryptString(184, key * 5 % key != 0 ? StringCrypto.decryptString(97, "") : "");
    }

    /**
     * Only logs the edited value: the title text for the title action, or the picked date or time
     * shown as a Date. The base class still chooses where focus moves next.
     */
    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action.getId() == titleId) {
            int key = StringCrypto.randomKey();
            AppLog.debug(new StringBuilder().append(StringCrypto.decryptString(775, key * 5 % key == 0 ? "" : StringCrypto.decryptString(38, ""))).append(action.getTitle()).toString());
        } else if (action.getId() == dateId) {
            GuidedDatePickerAction dateAction = (GuidedDatePickerAction) action;
            StringBuilder message = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            int key = StringCrypto.randomKey();
            String prefix = StringCrypto.decryptString(24 + 123 + 99, key * 4 % key == 0 ? "" : StringCrypto.decryptString(23, ""));
            Date date = null;
            if (Integer.parseInt("0") == 0) {
                message.append(prefix);
                date = new Date(dateAction.getDate());
            }
            AppLog.debug(message.append(date).toString());
        } else if (action.getId() == timeId) {
            TimePickerAction timeAction = (TimePickerAction) action;
            StringBuilder message = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            int key = StringCrypto.randomKey();
            AppLog.debug(message.append(StringCrypto.decryptString(52 + 150 + 98, key * 2 % key == 0 ? "" : StringCrypto.decryptString(48, ""))).append(new Date(timeAction.getTime())).toString());
        }

        return super.onGuidedActionEditedAndProceed(action);
    }

    /**
     * Adds the actions in display order: title, date, time, duration. Both pickers start at the
     * current moment. Each add helper also refreshes the static field that the click handler
     * reads.
     */
    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        int titleKey = StringDecoder.randomKey();
        addStartItem(actions, titleId, StringDecoder.decodeString(titleKey * 4 % titleKey != 0 ? StringDecoder.decodeString("", 22) : "", 108), "", 1, getContext());
        if (Integer.parseInt("0") == 0) {
            addDateItem(getContext(), actions, dateId, Calendar.getInstance().getTimeInMillis());
        }
        addTimeItem(getContext(), actions, Calendar.getInstance().getTimeInMillis());
        int durationKey = StringDecoder.randomKey();
        addEndItem(actions, durationId, StringDecoder.decodeString(durationKey * 2 % durationKey != 0 ? StringDecoder.decodeString("", 23) : "", 190), "", 2, getContext());
    }


    /**
     * Supplies the stylist from the pickers package that lays out and binds the action views.
     */
    @Override
    public GuidedActionsStylist onCreateActionsStylist() {
        try {
            return new PickerActionsStylist();
        } catch (GuidedStepDatePickerIOException e) {
            return null;
        }
    }


    /**
     * Keeps the base class buttons, then appends two buttons. A click on notesId saves the event
     * and a click on reminderId closes the screen without saving.
     */
    @Override
    public void onCreateButtonActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        try {
            super.onCreateButtonActions(actions, savedInstanceState);
            int notesKey = StringCrypto.randomKey();
            addActionItem(actions, notesId, StringCrypto.decryptString(254, notesKey * 2 % notesKey == 0 ? "" : StringCrypto.decryptString(39, "")), "", getContext());
            int reminderKey = StringCrypto.randomKey();
            addActionItem(actions, reminderId, StringCrypto.decryptString(86, reminderKey * 5 % reminderKey != 0 ? StringDecoder.decodeString("", 64) : ""), "", getContext());
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    /**
     * Casts the host context to EventSaveListener, so the hosting activity is expected to
     * implement that interface.
     */
    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            saveListener = (EventSaveListener) context;
        } catch (GuidedStepDatePickerIOException e) {
        }
    }

    /**
     * The guidance has a title and a description, an empty breadcrumb and a null icon.
     */
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        int breadcrumbKey = StringDecoder.key();
        String breadcrumb = breadcrumbKey * 3 % breadcrumbKey == 0 ? "" : StringCrypto.decryptString(61, "");
        String title;
        if (Integer.parseInt("0") != 0) {
            title = null;
        } else {
            title = StringDecoder.decode(breadcrumb, -14);
            breadcrumb = "";
        }
        int descKey = StringDecoder.key();
        String desc = descKey * 3 % descKey != 0 ? StringCrypto.decryptString(115, "") : "";
        String description = Integer.parseInt("0") != 0 ? null : StringDecoder.decodeString(desc, 3);
        getContext().getDrawable(R.drawable.record_leanback);

        return new GuidanceStylist.Guidance(title, description, breadcrumb, null);
    }
    /**
     * The base class handles the click first; after that only the two button ids are acted on
     * here.
     */
    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        if (action.getId() == notesId) {
            try {
                TimePickerAction pickedTime = (TimePickerAction) timeAction;
                GuidedDatePickerAction pickedDate = Integer.parseInt("0") != 0 ? null : (GuidedDatePickerAction) dateAction;

                // Combine the picked day with the hour and minute of the picked time.
                Calendar startDate = Calendar.getInstance();
                Calendar startTime = null;
                if (Integer.parseInt("0") == 0) {
                    // The start keeps the day, and also the seconds and milliseconds, of the date
                    // picker value; only HOUR_OF_DAY and MINUTE are replaced from the time picker.
                    // For example, a picked time of 09:15 puts the start at 9 hours 15 minutes on
                    // the picked day.
                    startDate.setTimeInMillis(pickedDate.getDate());
                    startTime = Calendar.getInstance();
                }
                startTime.setTimeInMillis(pickedTime.getTime());
                if (Integer.parseInt("0") == 0) {
                    startDate.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
                }
                startDate.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));

                StringBuilder tag2 = new StringBuilder();
                int tagKey = StringDecoder.key();
                String tag = tagKey * 3 % tagKey == 0 ? "" : StringDecoder.decode("", 56);
                Date date = null;
                if (Integer.parseInt("0") == 0) {
                    tag2.append(StringDecoder.decode(tag, -80));
                    date = startDate.getTime();
                }
                AppLog.debug(tag2.append(date.toString()).toString(), new Object[0]);



                // An empty title shows a short toast and saves nothing, so the user stays on the
                // screen to fix it.
                String title = startAction.getTitle().toString();
                if (title.isEmpty()) {
                    int emptyKey = StringDecoder.key();
                    Toast.makeText(getContext(), StringDecoder.decodeString(emptyKey * 2 % emptyKey != 0 ? StringDecoder.decodeString("", 114) : "", 56), Toast.LENGTH_SHORT).show();
                } else {
                    long start = startDate.getTimeInMillis();
                    try {
                        // The duration action's title holds the typed minutes. For example, a
                        // start of 14:30 with "45" gives an end of 15:15, and Calendar.add carries
                        // the time over into the next day when needed.
                        CharSequence durationString = durationAction.getTitle();
                        if (Integer.parseInt("0") == 0)
                            startDate.add(Calendar.MINUTE, Integer.parseInt(durationString.toString()));
                        long end = startDate.getTimeInMillis();
                        // The listener is called only after both the title and the duration are
                        // valid; all guided step fragments are then closed.
                        saveListener.save(title, start, end);
                        finishGuidedStepSupportFragments();
                    } catch (NumberFormatException e) {
                        int errorKey = StringDecoder.key();
                        Toast.makeText(getContext(), StringDecoder.decodeString(errorKey * 4 % errorKey != 0 ? StringDecoder.decodeString("", 72) : "", Integer.parseInt("0") != 0 ? 1 : 334), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Other failures, such as a static action still being null or of the wrong type,
                // are only printed, and the screen stays as it is.
                e.printStackTrace();
            }
        } else if (action.getId() == reminderId) {
            // Closes the guided steps without calling the listener.
            finishGuidedStepSupportFragments();
        }
    }
}
