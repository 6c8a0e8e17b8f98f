package pickers;

import android.content.Context;
import android.text.InputType;

import androidx.leanback.widget.GuidedAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A guided-step action holding a time of day, shown and edited as "HH:mm" in its title. */
public class TimePickerAction extends GuidedAction {
    private static final String FORMAT = "HH:mm";
    private long time;

    /** The time set, with the hour and minute typed into the title if it reads as HH:mm. */
    public long getTime() {
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(time);
        try {
            Calendar typed = Calendar.getInstance();
            typed.setTime(new SimpleDateFormat(FORMAT, Locale.US).parse(String.valueOf(getTitle())));
            picked.set(Calendar.HOUR_OF_DAY, typed.get(Calendar.HOUR_OF_DAY));
            picked.set(Calendar.MINUTE, typed.get(Calendar.MINUTE));
        } catch (ParseException ignored) {
        }
        return picked.getTimeInMillis();
    }

    public static class Builder extends GuidedAction.BuilderBase<Builder> {
        private long time = System.currentTimeMillis();

        public Builder(Context context) {
            super(context);
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public TimePickerAction build() {
            title(new SimpleDateFormat(FORMAT, Locale.US).format(time));
            editable(true);
            editInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
            TimePickerAction action = new TimePickerAction();
            applyValues(action);
            action.time = time;
            return action;
        }
    }
}
