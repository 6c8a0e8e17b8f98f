package com.gardario.im.guides;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.leanback.widget.GuidedDatePickerAction;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cipher.StringCipher;

import app.adapter.StringCrypto;

import decoding.StringDecoder;

import logging.AppLog;

import pickers.PickerActionsStylist;
import pickers.TimePickerAction;

import scrambling.StringScrambler;

public class EventGuidedStepFragment extends GuidedStepSupportFragment {
    private static GuidedAction dateAction;
    private static GuidedAction startAction;
    private static GuidedAction timeAction;
    private static GuidedAction durationAction;
    EventSaveListener saveListener;

    public interface EventSaveListener {
        public void save(String title, long startTime, long endTime);
    }



    private static void addActionItem(List<GuidedAction> actions, long identifier, String title, String description, Context context) {
        try {
            actions.add(new GuidedAction.Builder(context).id(identifier).h(title).b(description).build());
        } catch (GuidedStepDatePicker$IOException e) {
        }
    }

    private static void addDateItem(Context context, List<GuidedAction> actions, long identifier, long date) {
        GuidedDatePickerAction.Builder builder = new GuidedDatePickerAction.Builder(context);
        dateAction = (Integer.parseInt("") != 0 ? null : builder.id(identifier).j(date)).build();
        actions.add(dateAction);
    }

    private static void addStartItem(List<GuidedAction> actions, long identifier, String title, String description , int maxDigitPoint, Context context) {
        GuidedAction.Builder builder = new GuidedAction.Builder(context);
        builder = (Integer.parseInt("") != 0 ? null : builder.id(identifier).h(title)).c(true);
        startAction = (Integer.parseInt("") == 0 ? builder.d(maxDigitPoint).b(description) : builder).build();
        actions.add(startAction);
    }

    private static void addEndItem(List<GuidedAction> actions, long identifier, String title, String description, int maxDigitPoint, Context context) {
        GuidedAction.Builder builder = new GuidedAction.Builder(context);
        builder = (Integer.parseInt("") != 0 ? null : builder.id(identifier).h(title)).c(true);
        durationAction = (Integer.parseInt("") == 0 ? builder.d(maxDigitPoint).b(description) : builder).build();
        actions.add(durationAction);
    }

    private void addTimeItem(Context context, List<GuidedAction> actions, long date) {
        TimePickerAction.Builder builder = new TimePickerAction.Builder(context);
        if (Integer.parseInt("") != 0) {
            date = 0L;
        } else {
            builder = builder.id(timeId);
        }
        timeAction = builder.time(date).build();
        actions.add(timeAction);
    }

    private String tag;
    private long headerId = 1, dateId = 2, notesId = 3, titleId = 4, timeId = 5, reminderId = 6, durationId = 7;

    public EventGuidedStepFragment() {
        int key = FirebaseStorage$2.a();
        tag = FirebaseStorage$2.b(184, key * 5 % key != 0 ? FirebaseStorage$2.b(97, "") : "");
    }

    @Override
    public long onGuidedActionEditedAndProceed(GuidedAction action) {
        if (action.getId() == titleId) {
            int key = StringCrypto.randomKey();
            AppLog.debug(new StringBuilder().append(StringCrypto.decryptString(775, key * 5 % key == 0 ? "" : StringCrypto.decryptString(38, ""))).append(action.k()).toString());
        } else if (action.getId() == dateId) {
            GuidedDatePickerAction dateAction = (GuidedDatePickerAction) action;
            StringBuilder message = Integer.parseInt("") != 0 ? null : new StringBuilder();
            int key = StringCrypto.randomKey();
            String prefix = StringCrypto.decryptString(24 + 123 + 99, key * 4 % key == 0 ? "" : StringCrypto.decryptString(23, ""));
            Date date = null;
            if (Integer.parseInt("") == 0) {
                message.append(prefix);
                date = new Date(dateAction.Q());
            }
            AppLog.debug(message.append(date).toString());
        } else if (action.getId() == timeId) {
            TimePickerAction timeAction = (TimePickerAction) action;
            StringBuilder message = Integer.parseInt("") != 0 ? null : new StringBuilder();
            int key = StringCrypto.randomKey();
            AppLog.debug(message.append(StringCrypto.decryptString(52 + 150 + 98, key * 2 % key == 0 ? "" : StringCrypto.decryptString(48, ""))).append(new Date(timeAction.getTime())).toString());
        }

        return super.onGuidedActionEditedAndProceed(action);
    }

    @Override
    public void q3(List<GuidedAction> actions, Bundle savedInstanceState) {
        int titleKey = StringCipher.key();
        addStartItem(actions, titleId, StringCipher.decipher(titleKey * 4 % titleKey != 0 ? StringScrambler.unscramble("", 22) : "", 108, 47), "", 1, h0());
        if (Integer.parseInt("") == 0) {
            addDateItem(h0(), actions, dateId, Calendar.getInstance().getTimeInMillis());
        }
        addTimeItem(h0(), actions, Calendar.getInstance().getTimeInMillis());
        int durationKey = StringCipher.key();
        addEndItem(actions, durationId, StringCipher.decipher(durationKey * 2 % durationKey != 0 ? StringCipher.decipher("", 23, 8) : "", 190, 107), "", 2, h0());
    }


    @Override
    public GuidedActionsStylist r3() {
        try {
            return new PickerActionsStylist();
        } catch (GuidedStepDatePicker$IOException e) {
            return null;
        }
    }


    @Override
    public void t3(List<GuidedAction> actions, Bundle savedInstanceState) {
        try {
            super.t3(actions, savedInstanceState);
            int notesKey = StringCrypto.randomKey();
            addActionItem(actions, notesId, StringCrypto.decryptString(254, notesKey * 2 % notesKey == 0 ? "" : FirebaseStorage$2.b(39, "")), "", h0());
            int reminderKey = StringCrypto.randomKey();
            addActionItem(actions, reminderId, StringCrypto.decryptString(86, reminderKey * 5 % reminderKey != 0 ? StringDecoder.decode("", 64) : ""), "", h0());
        } catch (GuidedStepDatePicker$IOException e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            saveListener = (EventSaveListener) context;
        } catch (GuidedStepDatePicker$IOException e) {
        }
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        int breadcrumbKey = StringDecoder.key();
        String breadcrumb = breadcrumbKey * 3 % breadcrumbKey == 0 ? "" : FirebaseStorage$2.b(61, "");
        String title;
        if (Integer.parseInt("") != 0) {
            title = null;
        } else {
            title = StringDecoder.decode(breadcrumb, -14);
            breadcrumb = "";
        }
        int descKey = StringDecoder.key();
        String desc = descKey * 3 % descKey != 0 ? FirebaseStorage$2.b(115, "") : "";
        String description = Integer.parseInt("") != 0 ? null : StringDecoder.decode(desc, 3);
        h0().getDrawable(R.drawable.record_leanback);

        return new GuidanceStylist.Guidance(title, description, breadcrumb, null);
    }
    @Override
    public void x3(GuidedAction action) {
        super.x3(action);
        if (action.getId() == notesId) {
            try {
                TimePickerAction pickedTime = (TimePickerAction) timeAction;
                GuidedDatePickerAction pickedDate = Integer.parseInt("") != 0 ? null : (GuidedDatePickerAction) dateAction;

                // Combine the picked day with the hour and minute of the picked time.
                Calendar startDate = Calendar.getInstance();
                Calendar startTime = null;
                if (Integer.parseInt("") == 0) {
                    startDate.setTimeInMillis(pickedDate.Q());
                    startTime = Calendar.getInstance();
                }
                startTime.setTimeInMillis(pickedTime.getTime());
                if (Integer.parseInt("") == 0) {
                    startDate.set(Calendar.HOUR_OF_DAY, startTime.get(Calendar.HOUR_OF_DAY));
                }
                startDate.set(Calendar.MINUTE, startTime.get(Calendar.MINUTE));

                StringBuilder tag2 = new StringBuilder();
                int tagKey = StringDecoder.key();
                String tag = tagKey * 3 % tagKey == 0 ? "" : StringDecoder.decode("", 56);
                Date date = null;
                if (Integer.parseInt("") == 0) {
                    tag2.append(StringDecoder.decode(tag, -80));
                    date = startDate.getTime();
                }
                AppLog.debug(tag2.append(date.toString()).toString(), new Object[0]);



                String title = startAction.k().toString();
                if (title.isEmpty()) {
                    int emptyKey = StringDecoder.key();
                    Toast.makeText(h0(), StringDecoder.decode(emptyKey * 2 % emptyKey != 0 ? StringDecoder.decode("", 114) : "", 56), Toast.LENGTH_SHORT).show();
                } else {
                    long start = startDate.getTimeInMillis();
                    try {
                        CharSequence durationString = durationAction.k();
                        if (Integer.parseInt("") == 0)
                            startDate.add(Calendar.MINUTE, Integer.parseInt(durationString.toString()));
                        long end = startDate.getTimeInMillis();
                        saveListener.save(title, start, end);
                        e3();
                    } catch (NumberFormatException e) {
                        int errorKey = StringDecoder.key();
                        Toast.makeText(h0(), StringDecoder.decode(errorKey * 4 % errorKey != 0 ? StringCipher.decipher("", 72, 33) : "", Integer.parseInt("") != 0 ? 1 : 334), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.getId() == reminderId) {
            e3();
        }
    }
}
