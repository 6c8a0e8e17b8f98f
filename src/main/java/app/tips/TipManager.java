/*
 * Shows one-time hint cards about remote-control buttons over the window of an AppSettings screen,
 * and remembers in SharedPreferences which hints have been seen. Each public show method checks
 * its flags, often a one-in-five random gate and the full-screen and menu state, then asks showTip
 * to inflate a card, attach it to the decor view, slide it in and schedule its removal. A flag is
 * set and saved only when showTip reports that the card was really attached, so a tip that was
 * blocked stays eligible for a later call. At most one card is tracked at a time, and hideTip must
 * clear it before another can appear.
 */
package app.tips;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;

import app.adapter.StringCrypto;
import app.concurrent.ViewAnimator;

import java.lang.ref.WeakReference;
import java.util.Random;

import api.AppSettings;

import app.adapter.StringCrypto;

import stream.crypto.StringDecoder;

import app.adapter.StringCrypto;

public class TipManager {

    /**
     * Shared instance that getInstance replaces whenever it is given a different AppSettings
     * object.
     */
    private static volatile TipManager instance;
    /**
     * Provides the preferences, window, layout inflater, strings and the menuVisible state, and is
     * compared by identity in getInstance.
     */
    private final AppSettings activity;
    /**
     * Private preference file whose boolean entries keep every shown flag across launches.
     */
    private final SharedPreferences prefs;
    private final int displayDuration = 8000;
    /**
     * Each flag becomes true once its tip has been displayed and saved; all default to false, so
     * on a fresh install every tip is eligible.
     */
    private boolean groupsTipShown = false;
    private boolean centerMenuTipShown = false;
    private boolean colorTipShown = false;
    private boolean previousChannelTipShown = false;
    /**
     * Non-null while a card is attached; showTip refuses any new tip until hideTip sets this back
     * to null.
     */
    private WeakReference<View> tipView;
    /**
     * Created lazily by scheduleHide with the no-argument constructor, so it binds to the looper
     * of the thread that first schedules a hide, and that thread must have one.
     */
    private Handler handler;
    private boolean lastWatchedTipShown = false;
    private boolean channelInfoTipShown = false;
    private boolean quickMenuTipShown = false;
    private boolean vodGroupsTipShown = false;
    private boolean vodMenuTipShown = false;
    private boolean liveTvTipShown = false;
    private boolean vodBackTipShown = false;
    private boolean vodSeekTipShown = false;
    private boolean quickMenuCcTipShown = false;
    private boolean sportsBackTipShown = false;
    private boolean sportsLeaguesTipShown = false;
    /**
     * Makes the first showFirstTip call on this instance do nothing except clear the flag, so the
     * quick-menu tip appears no earlier than the second call.
     */
    private boolean firstRun = true;

    /**
     * Flags are loaded here, before any show method can run, so tips already seen on earlier runs
     * stay suppressed.
     */
    public TipManager(AppSettings activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences(StringCrypto.decryptString(741, ""), Context.MODE_PRIVATE);
        loadState();
    }

    /**
     * A new screen gets a fresh instance that rereads the flags from preferences, so progress
     * carries over through the file rather than in memory, while firstRun starts again at true.
     */
    public static TipManager getInstance(AppSettings activity) {
        if (instance == null || instance.activity != activity) {
            instance = new TipManager(activity);
        }
        return instance;
    }

    /**
     * A missing key reads as false, meaning that tip has not been shown yet; firstRun is not
     * persisted.
     */
    private void loadState() {
        groupsTipShown = prefs.getBoolean(StringDecoder.decodeString("", 5), false);
        colorTipShown = prefs.getBoolean(StringDecoder.decodeString("", 76), false);
        previousChannelTipShown = prefs.getBoolean(StringDecoder.decodeString("", 278), false);
        centerMenuTipShown = prefs.getBoolean(StringDecoder.decodeString("", 324), false);
        lastWatchedTipShown = prefs.getBoolean(StringDecoder.decodeString("", 190), false);
        channelInfoTipShown = prefs.getBoolean(StringDecoder.decodeString("", 100), false);
        quickMenuTipShown = prefs.getBoolean(StringDecoder.decodeString("", 96), false);
        vodGroupsTipShown = prefs.getBoolean(StringDecoder.decodeString("", 160), false);
        vodMenuTipShown = prefs.getBoolean(StringDecoder.decodeString("", 204), false);
        liveTvTipShown = prefs.getBoolean(StringDecoder.decodeString("", 292), false);
        vodBackTipShown = prefs.getBoolean(StringDecoder.decodeString("", 5), false);
        vodSeekTipShown = prefs.getBoolean(StringDecoder.decodeString("", 168), false);
        quickMenuCcTipShown = prefs.getBoolean(StringDecoder.decodeString("", 188), false);
        sportsBackTipShown = prefs.getBoolean(StringDecoder.decodeString("", 52), false);
        sportsLeaguesTipShown = prefs.getBoolean(StringDecoder.decodeString("", 76), false);
    }

    /**
     * Kept as a single Runnable so that removeCallbacks in scheduleHide can cancel an earlier
     * pending hide by identity.
     */
    private final Runnable hideTask = this::hideTip;

    /**
     * Runs one second after showTip and hands the tracked card to ViewAnimator; it does nothing
     * once hideTip has cleared tipView.
     */
    private void dismissView() {
        if (tipView != null) {
            ViewAnimator.animate(tipView.get(), 2);
        }
    }

    /**
     * Removing before posting leaves only one pending hide, so a newer tip restarts the countdown;
     * with 10000, hideTip runs about ten seconds after this call.
     */
    private void scheduleHide(int durationMs) {
        if (handler == null) handler = new Handler();
        handler.removeCallbacks(hideTask);
        handler.postDelayed(hideTask, durationMs);
    }


    /**
     * Returns false without touching anything when a card is already attached, which is why
     * callers set their flag only on a true result.
     */
    private boolean showTip(String message, int customDisplayDuration, int gravity) {
        if (tipView != null) {
            return false;
        }
        // Using the decor view as parent lets the card overlay the whole window, whatever layout
        // the screen uses.
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        tipView = new WeakReference<>(activity.getLayoutInflater().inflate(R.layout.tip_layout, null, false));
        TextView tipText = tipView.get().findViewById(R.id.tipsCardTextView);
        tipText.setText(message);
        MaterialCardView cardView = tipView.get().findViewById(R.id.tipsCardLayout);
        // A gravity of -1 keeps the card's layout params from the inflated layout. Any other value
        // gives wrap-content params with that gravity and a 20-pixel right margin, so
        // END|CENTER_VERTICAL pins the card to the right edge, centred vertically.
        if (gravity != -1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = gravity;
            params.rightMargin = 20;
            cardView.setLayoutParams(params);
        }
        rootView.addView(tipView.get());
        Animation slideRtlIn = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right);
        tipView.get().startAnimation(slideRtlIn);
        // The countdown starts only after the card is attached, so hideTask always has a view to
        // remove.
        scheduleHide(customDisplayDuration);
        // Posted to the main looper, so dismissView runs on the UI thread one second after the
        // card appears.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dismissView(), 1000L);
        return true;
    }

    /**
     * Any current card is cleared first, so showTip cannot refuse the quick-menu tip because an
     * older card is still shown.
     */
    public void showFirstTip() {
        hideTip();
        if (firstRun) {
            firstRun = false;
            return;
        }
        if (!quickMenuTipShown) {
            boolean tipShown = showTip(activity.getString(R.string.short_press_your_down_button_to_access_the_quick_menu), 10000, Gravity.END | Gravity.CENTER_VERTICAL);
            // If showTip refused, the flag stays false and a later call tries again.
            if (tipShown) {
                quickMenuTipShown = true;
                prefs.edit().putBoolean(StringDecoder.decodeString("", 49), true).apply();
            }
        }
    }

    /**
     * Does nothing when no card is tracked. The card starts sliding out and is removed from the
     * decor view at once. A hide still pending from scheduleHide later finds tipView null and has
     * no effect.
     */
    public void hideTip() {
        if (tipView != null && activity != null) {
            Animation slideRtlOut = AnimationUtils.loadAnimation(activity, android.R.anim.slide_out_right);
            final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            tipView.get().startAnimation(slideRtlOut);
            rootView.removeView(tipView.get());
            tipView = null;
        }
    }

    /**
     * Shown only when a long press opens the groups, and without the random gate used by
     * showCenterTips.
     */
    public void showGroupsTip() {
        if (!groupsTipShown && !AppSettings.shortPressOpensGroups) {
            boolean tipShown = showTip(activity.getString(R.string.long_press_your_left_button_to_access_your_playlist_s_groups), 8000, -1);
            if (tipShown) {
                groupsTipShown = true;
                prefs.edit().putBoolean(StringDecoder.decodeString("", 218), true).apply();
            }
        }
    }

    /**
     * After the early exit for all six flags and the random gate, at most one tip is shown per
     * call: the first unseen one in a fixed order. In full screen with the menu hidden the order
     * is center menu, last watched, channel info. Outside full screen it is groups, previous
     * channel, colors. In full screen with the menu visible, nothing is shown.
     */
    public void showCenterTips() {
        if (centerMenuTipShown && lastWatchedTipShown && channelInfoTipShown && groupsTipShown && previousChannelTipShown && colorTipShown) {
            return;
        }
        if (!shouldShowTip()) {
            return;
        }
        if (AppSettings.isFullScreen && !activity.menuVisible) {
            if (!centerMenuTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.long_press_your_center_button_at_full_screen_to_show_channel_menu_with_closed_captions_video_tracks_and_more), 8000, -1);
                if (tipShown) {
                    centerMenuTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(15, ""), true).apply();
                }
            } else if (!lastWatchedTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.short_press_your_right_button_to_bring_the_last_watched_channels_menu), 8000, -1);
                if (tipShown) {
                    lastWatchedTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(266, ""), true).apply();
                }
            } else if (!channelInfoTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.short_press_your_center_button_to_show_the_channel_info), 8000, -1);
                if (tipShown) {
                    channelInfoTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(222, ""), true).apply();
                }
            }
        } else if (!AppSettings.isFullScreen) {
            if (!groupsTipShown) {
                // The wording follows shortPressOpensGroups, so this path also covers the
                // short-press case that showGroupsTip skips.
                boolean tipShown = showTip(AppSettings.shortPressOpensGroups ? activity.getString(R.string.short_press_your_left_button_to_access_your_playlist_s_groups) : activity.getString(R.string.long_press_your_left_button_to_access_your_playlist_s_groups), 8000, -1);
                if (tipShown) {
                    groupsTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(39 * 5, ""), true).apply();
                }
            } else if (!previousChannelTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.long_press_your_right_button_to_return_to_the_previous_channel), 8000, -1);
                if (tipShown) {
                    previousChannelTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(160, ""), true).apply();
                }
            } else if (!colorTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.long_press_your_center_button_to_show_quick_colored_buttons_menu), 8000, -1);
                if (tipShown) {
                    colorTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(228, ""), true).apply();
                }
            }
        }
    }

    /**
     * Nothing is shown in full screen. Otherwise the leagues tip comes first and the back-button
     * tip on a later call, each behind the random gate.
     */
    public void showSportsTips() {
        if (sportsBackTipShown && sportsLeaguesTipShown) {
            return;
        }
        if (!shouldShowTip()) {
            return;
        }
        if (AppSettings.isFullScreen) {
            return;
        }
        if (!sportsLeaguesTipShown) {
            boolean tipShown = showTip(activity.getString(R.string.you_can_set_the_sports_leagues_you_would_like_to_see_at_sports_settings), 8000, -1);
            if (tipShown) {
                sportsLeaguesTipShown = true;
                prefs.edit().putBoolean(StringDecoder.decodeString("", 316), true).apply();
            }
        } else if (!sportsBackTipShown) {
            boolean tipShown = showTip(activity.getString(R.string.get_to_the_top_menu_buttons_buy_clicking_the_back_button), 8000, -1);
            if (tipShown) {
                sportsBackTipShown = true;
                prefs.edit().putBoolean(StringDecoder.decodeString("", 162), true).apply();
            }
        }
    }

    /**
     * In full screen with the menu hidden, only the seek tip is offered. Outside full screen the
     * order is groups, menu, back button, then live TV, one tip per call.
     */
    public void showVodTips() {
        if (vodGroupsTipShown && vodMenuTipShown && liveTvTipShown) {
            return;
        }
        if (!shouldShowTip()) {
            return;
        }
        if (AppSettings.isFullScreen && !activity.menuVisible) {
            if (!vodSeekTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.use_your_left_right_buttons_to_move_forward_backwards_in_your_v_o_d_stream), 8000, -1);
                if (tipShown) {
                    vodSeekTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(140, ""), true).apply();
                }
            }
        } else if (!AppSettings.isFullScreen) {
            if (!vodGroupsTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.access_your_v_o_d_groups_by_going_all_the_way_to_the_left), 8000, -1);
                if (tipShown) {
                    vodGroupsTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(328, ""), true).apply();
                }
            } else if (!vodMenuTipShown) {
                // This longer message stays for 10 seconds instead of the 8 used by most tips.
                boolean tipShown = showTip(activity.getString(R.string.access_the_v_o_d_menu_by_clicking_the_menu_button_on_your_remote_or_using_the_on_screen_button), 10000, -1);
                if (tipShown) {
                    vodMenuTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(11 + (60 + 49), ""), true).apply();
                }
            } else if (!vodBackTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.short_long_press_your_back_button_to_quickly_navigate_to_the_top_menu_buttons_on_your_screen), 8000, -1);
                if (tipShown) {
                    vodBackTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(5, ""), true).apply();
                }
            } else if (!liveTvTipShown) {
                boolean tipShown = showTip(activity.getString(R.string.change_back_to_live_tv_using_the_live_tv_button_in_menu_or_using_the_on_screen_top_right_button), 8000, -1);
                if (tipShown) {
                    liveTvTipShown = true;
                    prefs.edit().putBoolean(StringCrypto.decryptString(132, ""), true).apply();

                }
            }
        }

    }

    // Lets a tip through roughly one time in five.
    public boolean shouldShowTip() {
        Random random = new Random();
        int randomInt = random.nextInt(5);
        // A fresh Random is made on each call, so about four calls in five return false, and the
        // calling show method then displays nothing and leaves its tips for later.
        return random.nextInt(5) == 0;
    }

    /**
     * Unlike showFirstTip, this has no firstRun skip, so the tip can appear on the very first
     * call. Like showFirstTip, it clears any current card first and skips the random gate, and the
     * card sits at the right edge for 10 seconds.
     */
    public void showQuickMenuCcTip() {
        hideTip();
        if (!quickMenuCcTipShown) {
            boolean tipShown = showTip(activity.getString(R.string.short_press_your_down_button_to_access_the_quick_menu_with_closed_captions_subtitles_and_more_configurations), 10000, Gravity.END | Gravity.CENTER_VERTICAL);
            if (tipShown) {
                quickMenuCcTipShown = true;
                prefs.edit().putBoolean(StringDecoder.decode("", 162), true).apply();
            }
        }
    }

    // The pop-up controls' names: tips over a live channel, over a movie, and closing the tip shown.
    public void showChannelTips() {
        // Applies the same random gate, screen-state checks and order as showCenterTips.
        showCenterTips();
    }

    /**
     * Applies the same random gate, screen-state checks and order as showVodTips.
     */
    public void showMediaTips() {
        showVodTips();
    }

    /**
     * Removes the current card at once; the pending hide posted by scheduleHide is left to run and
     * finds nothing to remove.
     */
    public void dismiss() {
        hideTip();
    }
}
