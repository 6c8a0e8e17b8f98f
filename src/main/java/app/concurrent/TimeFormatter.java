/*
 * Fills the header of a programme guide screen: a row of five time labels, several date labels and
 * a vertical time line, all looked up on the AppSettings activity. Times are formatted with shared
 * static SimpleDateFormat instances, one of two chosen per call by AppSettings.useAltFormat.
 * populateGuide first resizes the time bar and guide text if AppSettings.resizePending is set,
 * choosing sizes by AppSettings.guideSizeMode. It then rounds the current time, shifted by
 * minuteOffset, down to a half hour, labels five half-hour slots and places the time line. The
 * resize step writes the static baseOffset, which the later time-line placement reads, so the
 * resize must come first within the same call.
 */
package app.concurrent;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import stream.crypto.StringDecoder;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.TimeUtilsNullPointerException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import api.AppSettings;
import app.adapter.StringCrypto;

/**
 * Has only static members, so every caller shares the formatters and baseOffset.
 */
public class TimeFormatter {
    /**
     * Pattern is built once, when the class loads, by StringDecoder; format2 uses it whenever
     * AppSettings.useAltFormat is false.
     */
    public static final SimpleDateFormat defaultFormat;
    /**
     * Used by format2 in place of defaultFormat whenever AppSettings.useAltFormat is true.
     */
    public static final SimpleDateFormat altFormat;
    /**
     * Despite its name, this formatter produces the text for the date labels and for
     * AppSettings.currentDate, not for the five time labels.
     */
    public static final SimpleDateFormat timeOnlyFormat;

    // Left edge of the time bar in dp, depends on the selected guide size
    private static int baseOffset;

    static {
        int defaultKey;
        // Each pattern comes from StringDecoder.decodeString, applied to a value picked by a test
        // on a random key. The pattern text therefore depends entirely on StringDecoder and
        // StringCrypto.
        defaultFormat = new SimpleDateFormat(StringDecoder.decodeString((defaultKey = StringDecoder.randomKey()) * 5 % defaultKey != 0 ? StringCrypto.decryptString(21, "") : "", 6));
        int altKey;
        altFormat = new SimpleDateFormat(StringDecoder.decodeString((altKey = StringDecoder.randomKey()) * 3 % altKey != 0 ? StringDecoder.decodeString("", 27) : "", 184));
        int dateKey;
        timeOnlyFormat = new SimpleDateFormat(StringDecoder.decodeString((dateKey = StringDecoder.randomKey()) * 4 % dateKey == 0 ? "" : StringCrypto.decryptString(81, ""), 196));

        // Default left offset of 226 dp stays in effect until a guide size branch in populateGuide
        // replaces it with 280, 300 or 210.
        baseOffset = 226;
    }

    /**
     * Wraps the epoch milliseconds in a Date and defers to format2, so it follows the same
     * useAltFormat choice. If format2 throws TimeUtilsNullPointerException, the caller gets null
     * rather than text, and that null goes straight to setText.
     */
    public static String formatMillis(long millis) {
        try {
            Date result = new Date();
            result.setTime(millis);
            return format2(result);
        }
        catch (TimeUtilsNullPointerException e) {
            return null;
        }
    }

    /**
     * AppSettings.useAltFormat is read on each call, so a change takes effect the next time labels
     * are formatted.
     */
    public static String format2(Date date) {
        return (AppSettings.useAltFormat ? altFormat : defaultFormat).format(date);
    }

    /**
     * Expects the activity whose layout holds every id looked up here; each view is cast to a
     * fixed type, so a different widget class fails with ClassCastException. The method touches
     * views, so it belongs on the Android main thread.
     */
    public static void populateGuide(final AppSettings appSettings) {
        View view = appSettings.findViewById(R.id.firstTime);
        TextView firstTime;
        int step;
        String digits;
        // Integer.parseInt("0") returns 0, so the else branch runs, casting firstTime and looking
        // up the next view; the following blocks chain in the same way, each cast using the view
        // found by the previous step.
        if (Integer.parseInt("0") != 0) {
            digits = "";
            firstTime = null;
            step = 7;
        } else {
            firstTime = (TextView) view;
            view = appSettings.findViewById(R.id.secondTime);
            digits = "";
            step = 2;
        }
        int step2;
        TextView secondTime;
        // step was set to 2 above, so this branch runs and secondTime receives the view just
        // found.
        if (step != 0) {
            secondTime = (TextView) view;
            view = appSettings.findViewById(R.id.thirdTime);
            digits = "";
            step2 = 0;
        } else {
            step2 = step + 5;
            secondTime = null;
        }
        int step3;
        TextView thirdTime;
        if (Integer.parseInt(digits) != 0) {
            step3 = step2 + 14;
            thirdTime = null;
        } else {
            thirdTime = (TextView) view;
            view = appSettings.findViewById(R.id.forthTime);
            digits = "";
            step3 = step2 + 10;
        }
        int step4;
        TextView forthTime;
        if (step3 != 0) {
            forthTime = (TextView) view;
            view = appSettings.findViewById(R.id.fifthTime);
            digits = "";
            step4 = 0;
        } else {
            step4 = step3 + 10;
            forthTime = null;
        }
        TextView fifthTime;
        if (Integer.parseInt(digits) != 0) {
            step4 += 9;
            fifthTime = null;
        } else {
            fifthTime = (TextView) view;
            view = appSettings.findViewById(R.id.timeBarDateView);
            step4 += 11;
            digits = "";
        }
        int step5;
        TextView timeBarDateView;
        if (step4 != 0) {
            timeBarDateView = (TextView) view;
            view = appSettings.findViewById(R.id.firstBarLayout);
            digits = "";
            step5 = 0;
        } else {
            step5 = step4 + 7;
            timeBarDateView = null;
        }
        View firstBarLayout;
        ViewGroup.MarginLayoutParams layoutParams;
        if (Integer.parseInt(digits) != 0) {
            step5 += 10;
            firstBarLayout = null;
            layoutParams = null;
        } else {
            // The bar's layout params are cast to ConstraintLayout.LayoutParams, so firstBarLayout
            // must sit directly inside a ConstraintLayout; only its width is changed later.
            firstBarLayout = (LinearLayout) view;
            layoutParams = (ConstraintLayout.LayoutParams) firstBarLayout.getLayoutParams();
            step5 += 12;
        }
        View progressView;
        if (step5 != 0) {
            progressView = appSettings.findViewById(R.id.epgProgressBar);
        } else {
            layoutParams = null;
            progressView = null;
        }
        View epgProgressBar = (ProgressBar) progressView;
        // Screen density converts dp to pixels for the bar width; at density 2.0, for example, 280
        // dp becomes 280 * 2 + 0.5 = 560.5, truncated to 560 px.
        final float scale = appSettings.getResources().getDisplayMetrics().density;
        // Sizes are recomputed only while resizePending is set; the flag is cleared after this
        // block, so later calls only refresh the labels and the line.
        boolean resize = AppSettings.resizePending;
        int dateStep = 13;
        if (resize) {
            View channelView = appSettings.findViewById(R.id.channelsLayoutGroup);
            int channelStep;
            String channelDigits;
            TextView channelsGroupText;
            if (Integer.parseInt("0") != 0) {
                channelDigits = "";
                channelsGroupText = null;
                channelStep = 13;
            } else {
                channelsGroupText = (TextView) channelView;
                channelView = appSettings.findViewById(R.id.channelsLayoutEpgText);
                channelDigits = "";
                channelStep = 8;
            }
            int channelStep2;
            TextView channelsEpgName;
            if (channelStep != 0) {
                channelsEpgName = (TextView) channelView;
                channelView = appSettings.findViewById(R.id.channelsLayoutTime);
                channelDigits = "";
                channelStep2 = 0;
            } else {
                channelStep2 = channelStep + 4;
                channelsEpgName = null;
            }
            TextView channelsEpgTime;
            if (Integer.parseInt(channelDigits) != 0) {
                channelStep2 += 9;
                channelsEpgTime = null;
            } else {
                channelsEpgTime = (TextView) channelView;
                channelView = appSettings.findViewById(R.id.channelsLayoutDate);
                channelStep2 += 7;
                channelDigits = "";
            }
            TextView channelsEpgDate;
            if (channelStep2 != 0) {
                channelsEpgDate = (TextView) channelView;
                channelView = appSettings.findViewById(R.id.title);
                channelDigits = "";
            } else {
                channelsEpgDate = null;
            }
            TextView title;
            if (Integer.parseInt(channelDigits) != 0) {
                title = null;
            } else {
                title = (TextView) channelView;
                channelView = appSettings.findViewById(R.id.description);
            }
            TextView description = (TextView) channelView;
            TextView programTime = (TextView) appSettings.findViewById(R.id.programTime);
            // With no size mode stored yet, a default from StringCrypto.decryptString is written
            // back to AppSettings, so every later call reuses it.
            if (AppSettings.guideSizeMode == null) {
                int initKey = StringCrypto.randomKey();
                String fallback;
                if (initKey * 5 % initKey != 0) {
                    fallback = StringDecoder.decodeString("", 56);
                } else {
                    fallback = "";
                }
                AppSettings.guideSizeMode = StringCrypto.decryptString(65, fallback);
            }
            String sizeMode = AppSettings.guideSizeMode;
            int largeId = Integer.parseInt("0") != 0 ? 1 : 196;
            int key = StringCrypto.randomKey();
            String largeText;
            if (key * 3 % key == 0) {
                largeText = "";
            } else {
                largeText = StringDecoder.decode("", 14);
            }
            // The three size modes are tested in turn. A matching mode sets the bar width to 280,
            // 300 or 210 dp; a mode that matches none leaves every size unchanged, but
            // resizePending is still cleared.
            if (sizeMode.equals(StringCrypto.decryptString(largeId, largeText))) {
                int parsed = Integer.parseInt("0");
                float width = 280.0F;
                String sizeDigits;
                int sizeStep;
                if (parsed != 0) {
                    sizeDigits = "";
                    sizeStep = 5;
                } else {
                    // Adding 0.5 before the int cast rounds a positive pixel width to the nearest
                    // whole pixel instead of always down.
                    width = scale * 280.0F + 0.5F;
                    sizeDigits = "";
                    sizeStep = 11;
                }
                if (sizeStep != 0) {
                    layoutParams.width = (int) width;
                    sizeDigits = "";
                    sizeStep = 0;
                } else {
                    sizeStep += 6;
                }
                int textSize;
                if (Integer.parseInt(sizeDigits) != 0) {
                    sizeStep += 12;
                    textSize = 1;
                } else {
                    firstBarLayout.setLayoutParams(layoutParams);
                    sizeStep += 13;
                    // In this mode the five time labels and timeBarDateView get size 16;
                    // TextView.setTextSize(float) takes scaled pixels (sp).
                    textSize = 16;
                    sizeDigits = "";
                }
                int sizeStep2;
                if (sizeStep != 0) {
                    float size = textSize;
                    firstTime.setTextSize(size);
                    secondTime.setTextSize(size);
                    sizeDigits = "";
                    sizeStep2 = 0;
                } else {
                    sizeStep2 = sizeStep + 14;
                }
                if (Integer.parseInt(sizeDigits) != 0) {
                    sizeStep2 += 4;
                } else {
                    float size = textSize;
                    thirdTime.setTextSize(size);
                    forthTime.setTextSize(size);
                    sizeStep2 += 2;
                    sizeDigits = "";
                }
                if (sizeStep2 != 0) {
                    float size = textSize;
                    fifthTime.setTextSize(size);
                    timeBarDateView.setTextSize(size);
                    sizeDigits = "";
                    sizeStep2 = 0;
                } else {
                    sizeStep2 += 4;
                }
                if (Integer.parseInt(sizeDigits) != 0) {
                    sizeStep2 += 12;
                } else {
                    // baseOffset is set to the bar width in dp, so the time line's minute-zero
                    // position matches the new bar width.
                    TimeFormatter.baseOffset = 280;
                    textSize = 17;
                    title.setTextSize(17);
                    sizeStep2 += 8;
                    sizeDigits = "";
                }
                if (sizeStep2 != 0) {
                    float size = textSize;
                    description.setTextSize(size);
                    programTime.setTextSize(size);
                    sizeDigits = "";
                    sizeStep2 = 0;
                } else {
                    sizeStep2 += 9;
                }
                int groupSize;
                if (Integer.parseInt(sizeDigits) != 0) {
                    sizeStep2 += 6;
                    groupSize = 0;
                } else {
                    // The height of 15 is written straight into the existing params in pixels,
                    // with no density conversion and no setLayoutParams call on the progress bar.
                    epgProgressBar.getLayoutParams().height = 15;
                    sizeStep2 += 5;
                    groupSize = 18;
                }
                if (sizeStep2 != 0) {
                    channelsGroupText.setTextSize(groupSize);
                    // textSize takes the group size, so the three channel labels below get the
                    // same size as channelsGroupText: 18 in this mode.
                    textSize = groupSize;
                }
                float size = textSize;
                channelsEpgName.setTextSize(size);
                channelsEpgTime.setTextSize(size);
                channelsEpgDate.setTextSize(size);
            } else {
                String currentMode = AppSettings.guideSizeMode;
                int mediumId;
                if (Integer.parseInt("0") != 0) {
                    mediumId = 1;
                } else {
                    mediumId = 70;
                }
                int mediumKey = StringCrypto.randomKey();
                String mediumText;
                if (mediumKey * 5 % mediumKey == 0) {
                    mediumText = "";
                } else {
                    mediumText = StringDecoder.decodeString("", 84);
                }
                if (currentMode.equals(StringCrypto.decryptString(mediumId, mediumText))) {
                    int parsed = Integer.parseInt("0");
                    float width = 300.0F;
                    String sizeDigits;
                    int sizeStep;
                    if (parsed != 0) {
                        sizeDigits = "";
                        sizeStep = 5;
                    } else {
                        // Same sequence as the previous mode, but with a 300 dp bar, time labels
                        // at 16, title, description and programTime at 18, and channel labels at
                        // 19.
                        width = scale * 300.0F + 0.5F;
                        sizeDigits = "";
                        sizeStep = 12;
                    }
                    if (sizeStep != 0) {
                        layoutParams.width = (int) width;
                        sizeDigits = "";
                        sizeStep = 0;
                    } else {
                        sizeStep += 6;
                    }
                    int textSize;
                    if (Integer.parseInt(sizeDigits) != 0) {
                        sizeStep += 9;
                        textSize = 1;
                    } else {
                        firstBarLayout.setLayoutParams(layoutParams);
                        sizeStep += 12;
                        textSize = 16;
                        sizeDigits = "";
                    }
                    int sizeStep2;
                    if (sizeStep != 0) {
                        float size = textSize;
                        firstTime.setTextSize(size);
                        secondTime.setTextSize(size);
                        sizeDigits = "";
                        sizeStep2 = 0;
                    } else {
                        sizeStep2 = sizeStep + 14;
                    }
                    if (Integer.parseInt(sizeDigits) != 0) {
                        sizeStep2 += 9;
                    } else {
                        float size = textSize;
                        thirdTime.setTextSize(size);
                        forthTime.setTextSize(size);
                        sizeStep2 += 5;
                        sizeDigits = "";
                    }
                    int sizeStep3;
                    if (sizeStep2 != 0) {
                        float size = textSize;
                        fifthTime.setTextSize(size);
                        timeBarDateView.setTextSize(size);
                        sizeDigits = "";
                        sizeStep3 = 0;
                    } else {
                        sizeStep3 = sizeStep2 + 10;
                    }
                    if (Integer.parseInt(sizeDigits) != 0) {
                        sizeStep3 += 6;
                    } else {
                        // Keeps the line's zero point equal to the 300 dp bar width set above.
                        TimeFormatter.baseOffset = 300;
                        textSize = 18;
                        title.setTextSize(18);
                        sizeStep3 += 3;
                        sizeDigits = "";
                    }
                    if (sizeStep3 != 0) {
                        float size = textSize;
                        description.setTextSize(size);
                        programTime.setTextSize(size);
                        sizeDigits = "";
                        sizeStep3 = 0;
                    } else {
                        sizeStep3 += 4;
                    }
                    int groupSize;
                    if (Integer.parseInt(sizeDigits) != 0) {
                        sizeStep3 += 13;
                        groupSize = 0;
                    } else {
                        epgProgressBar.getLayoutParams().height = 15;
                        sizeStep3 += 7;
                        groupSize = 19;
                    }
                    if (sizeStep3 != 0) {
                        channelsGroupText.setTextSize(groupSize);
                        textSize = groupSize;
                    }
                    float size = textSize;
                    channelsEpgName.setTextSize(size);
                    channelsEpgTime.setTextSize(size);
                    channelsEpgDate.setTextSize(size);
                } else {
                    String selectedMode = AppSettings.guideSizeMode;
                    int smallBase;
                    int smallShift;
                    if (Integer.parseInt("0") != 0) {
                        smallBase = 58;
                        smallShift = 1;
                    } else {
                        smallBase = 68;
                        smallShift = 184;
                    }
                    int smallId = smallBase + smallShift;
                    int smallKey = StringCrypto.randomKey();
                    if (selectedMode.equals(StringCrypto.decryptString(smallId,
                            smallKey * 3 % smallKey == 0 ? "" : StringDecoder.decode("", 86)))) {
                        // This mode changes only the bar width and baseOffset; text sizes and the
                        // progress bar height keep whatever an earlier resize set.
                        layoutParams.width = (int) (Integer.parseInt("0") == 0 ? scale * 210.0F + 0.5F : 210.0F);
                        firstBarLayout.setLayoutParams(layoutParams);
                        TimeFormatter.baseOffset = 210;
                    }
                }
            }
        }
        // Cleared whether or not any mode matched, so an unknown mode is not retried on the next
        // call.
        AppSettings.resizePending = false;
        String dateDigits;
        TextView dateTextView;
        if (Integer.parseInt("0") != 0) {
            dateDigits = "";
            dateTextView = null;
            dateStep = 11;
        } else {
            dateTextView = (TextView) appSettings.findViewById(R.id.dateTextView);
            dateDigits = "";
        }
        View dateView;
        if (dateStep != 0) {
            dateView = appSettings.findViewById(R.id.channelsLayoutDate);
            dateDigits = "";
        } else {
            dateTextView = null;
            dateView = null;
        }
        Calendar instance;
        TextView channelsDateText;
        if (Integer.parseInt(dateDigits) != 0) {
            instance = null;
            channelsDateText = null;
        } else {
            channelsDateText = (TextView) dateView;
            instance = Calendar.getInstance();
            // Field 12 is Calendar.MINUTE. Adding minuteOffset shifts the shown window, rolling
            // the hour and day as needed; an offset of -60 at 14:47, for example, gives 13:47.
            instance.add(12, appSettings.minuteOffset);
        }

        // Round down to the current half hour
        final int minute = instance.get(12);
        // minute was read before the field is overwritten, so it keeps the exact minute for
        // placing the line. Seconds and milliseconds are left as they are.
        if (minute >= 30) {
            instance.set(12, 30);
        } else {
            instance.set(12, 0);
        }

        // The five labels show the rounded time plus 0, 30, 60, 90 and 120 minutes; from 14:47
        // they are 14:30, 15:00, 15:30, 16:00 and 16:30.
        firstTime.setText(format2(instance.getTime()));
        int textStep;
        String textDigits;
        if (Integer.parseInt("0") != 0) {
            textDigits = "";
            textStep = 4;
        } else {
            // formatMillis can return null, and that value goes to the label without a check.
            secondTime.setText(formatMillis(instance.getTimeInMillis() + TimeUnit.MINUTES.toMillis(30L)));
            textDigits = "";
            textStep = 10;
        }
        if (textStep != 0) {
            thirdTime.setText(formatMillis(instance.getTimeInMillis() + TimeUnit.MINUTES.toMillis(60L)));
            textDigits = "";
            textStep = 0;
        } else {
            textStep += 9;
        }
        if (Integer.parseInt(textDigits) != 0) {
            textStep += 4;
        } else {
            forthTime.setText(formatMillis(instance.getTimeInMillis() + TimeUnit.MINUTES.toMillis(90L)));
            textStep += 4;
            textDigits = "";
        }
        if (textStep != 0) {
            fifthTime.setText(formatMillis(instance.getTimeInMillis() + TimeUnit.MINUTES.toMillis(120L)));
            textDigits = "";
            textStep = 0;
        } else {
            textStep += 11;
        }
        int formatStep;
        String format2;
        if (Integer.parseInt(textDigits) != 0) {
            formatStep = textStep + 10;
            format2 = null;
        } else {
            // The date is taken from the rounded time, so with a negative offset near midnight the
            // labels can show the previous day.
            format2 = timeOnlyFormat.format(instance.getTime());
            formatStep = textStep + 14;
        }
        if (formatStep != 0) {
            // The same string is stored in AppSettings.currentDate and shown in timeBarDateView,
            // channelsLayoutDate and dateTextView.
            AppSettings.currentDate = format2;
            timeBarDateView.setText(format2);
        }
        channelsDateText.setText(format2);
        dateTextView.setText(format2);

        // Position of the time line: base offset plus five dp per minute into the half hour
        int linePosition;
        int minuteShift;
        int offset;
        if (minute >= 30) {
            if (minute == 30) {
                linePosition = TimeFormatter.baseOffset + 4;
            } else {
                minuteShift = (minute - 30) * 5;
                offset = TimeFormatter.baseOffset;
                linePosition = offset + minuteShift;
            }
        } else {
            minuteShift = minute * 5;
            offset = TimeFormatter.baseOffset;
            linePosition = offset + minuteShift;
        }
        try {
            final View timeLine = appSettings.findViewById(R.id.timeLine);
            // timeLineShifted moves the line a further 70 dp right; 301 becomes 371, for example.
            if (AppSettings.timeLineShifted) {
                linePosition += 70;
            }
            Resources resources = appSettings.getResources();
            float position;
            DisplayMetrics metrics;
            int lineStep;
            if (Integer.parseInt("0") != 0) {
                position = 1.0F;
                metrics = null;
                lineStep = 7;
            } else {
                position = linePosition;
                metrics = resources.getDisplayMetrics();
                lineStep = 6;
            }
            int leftMargin;
            ViewGroup.LayoutParams lineParams;
            if (lineStep != 0) {
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the dp position is scaled by the
                // display density and truncated to whole pixels for the margin.
                leftMargin = (int) TypedValue.applyDimension(1, position, metrics);
                lineParams = timeLine.getLayoutParams();
            } else {
                lineParams = null;
                leftMargin = 1;
            }
            // timeLine must also sit in a ConstraintLayout; only its left margin changes, and
            // setLayoutParams then requests a new layout.
            ViewGroup.MarginLayoutParams marginParams = (ConstraintLayout.LayoutParams) lineParams;
            marginParams.leftMargin = leftMargin;
            timeLine.setLayoutParams(marginParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
