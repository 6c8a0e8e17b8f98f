package app.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.guides.RecordingGuideFragment$NullPointerException;

import cipher.IndexedDecoder;
import codec.CharDecoder;
import strings.StringDecoder;
import text.TextDecoder;

public class OnboardingSlideFragment extends androidx.leanback.app.b_2 {

    // Array of drawable resources, one per slide
    private static final int[] SLIDE_IMAGES;

    static {
        SLIDE_IMAGES = new int[]{
                R.drawable.recording_and_reminders1,
                R.drawable.recording_and_reminders1,
                R.drawable.recording_and_reminders,
                R.drawable.nas_directory,
                R.drawable.recording_dir_external,
                R.drawable.recording_manager,
                R.drawable.reminders_manager
        };
    }

    @Override
    public View B1(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View vB1 = null;
        w3(K0().getColor(R.color.focused_button));
        x3(K0().getColor(R.color.focused_button));
        vB1 = super.B1(layoutInflater, viewGroup, bundle);
        return vB1;
    }

    private ImageView slideImageView;

    @Override
    protected int c3() {
        // Number of slides: matches SLIDE_IMAGES.length
        return 7;
    }

    @Override
    protected CharSequence d3(final int index) {
        // Texts are stored encoded and decoded on demand
        switch (index) {
            case 0: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 116) : "", 266);
            }
            case 1: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 61), 228);
            }
            case 2: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed == 0 ? "" : IndexedDecoder.decode(67, ""), 3);
            }
            case 3: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 4 % seed == 0 ? "" : CharDecoder.decode("", 81), 112);
            }
            case 4: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed != 0 ? FirebaseStorage$2.b(75, "") : "", 250);
            }
            case 5: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(83, ""), 6);
            }
            case 6: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(3, ""), 88);
            }
        }
        return null;
    }

    @Override
    protected CharSequence e3(final int index) {
        try {
            switch (index) {
                case 0: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 5 % seed != 0 ? CharDecoder.decode("", 75) : "", 130, 13);
                }
                case 1: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 4 % seed != 0 ? FirebaseStorage$2.b(27, "") : "", 194, 62);
                }
                case 2: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 5 % seed != 0 ? IndexedDecoder.decode(85, "") : "", 188, 34);
                }
                case 3: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 1), 214, 62);
                }
                case 4: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 39), 132, 118);
                }
                case 5: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 3 % seed == 0 ? "" : TextDecoder.decode("", 8, 27), 206, 52);
                }
                case 6: {
                    int seed = TextDecoder.seed();
                    return TextDecoder.decode(seed * 4 % seed != 0 ? CharDecoder.decode("", 121) : "", 3, 69);
                }
            }
        } catch (RecordingGuideFragment$NullPointerException e) {
        }
        return null;
    }

    @Override
    protected View j3(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        SharedPreferences sharedPref = h0().getSharedPreferences(R0(R.string.preference_file_key), Context.MODE_PRIVATE);
        int darkSeed = StringDecoder.seed();
        boolean isDarkTheme = sharedPref.getBoolean(StringDecoder.decode(darkSeed * 2 % darkSeed != 0 ? TextDecoder.decode("", 46, 46) : "", 192), false);

        ImageView backgroundImage = new ImageView(n0());
        if (isDarkTheme) {
            backgroundImage.setImageResource(R.color.dark_color);
            return backgroundImage;
        }
        // Pick the background matching the stored choice
        int keySeed = StringDecoder.seed();
        String themeKey = StringDecoder.decode(keySeed * 3 % keySeed != 0 ? CharDecoder.decode("", 103) : "", -3);
        int defaultSeed = StringDecoder.seed();
        String selectedTheme = sharedPref.getString(themeKey, StringDecoder.decode(defaultSeed * 4 % defaultSeed != 0 ? CharDecoder.decode("", 44) : "", 232));
        int mainSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decode(mainSeed * 5 % mainSeed == 0 ? "" : IndexedDecoder.decode(67, ""), 198))) {
            backgroundImage.setImageResource(R.drawable.main_background);
            return backgroundImage;
        }
        int blueSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decode(blueSeed * 5 % blueSeed != 0 ? IndexedDecoder.decode(114, "") : "", 162))) {
            backgroundImage.setImageResource(R.drawable.blue_gradient);
            return backgroundImage;
        }
        int blackSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decode(blackSeed * 4 % blackSeed == 0 ? "" : IndexedDecoder.decode(109, ""), 224))) {
            backgroundImage.setImageResource(android.R.color.black);
            return backgroundImage;
        }
        int waveSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decode(waveSeed * 4 % waveSeed == 0 ? "" : StringDecoder.decode("", 42), 58))) {
            backgroundImage.setImageResource(R.drawable.wave_background);
            return backgroundImage;
        }
        // Unknown choice: no background view
        return null;
    }

    @Override
    protected View k3(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View vK3 = null;
        slideImageView = new ImageView(n0());
        slideImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        slideImageView.setImageResource(R.drawable.recording_and_reminders1); // Initial slide
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 10);
        slideImageView.setLayoutParams(layoutParams);
        vK3 = slideImageView;

        return vK3;
    }

    @Override
    protected View n3(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View vN3 = null;
        ImageView playIcon = new ImageView(n0());
        playIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playIcon.setImageResource(R.drawable.im_play_icon);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 120);
        params.gravity = Gravity.BOTTOM;
        params.setMargins(0, 10, 0, 0);
        playIcon.setLayoutParams(params);
        vN3 = playIcon;

        return vN3;
    }

    @Override
    protected void q3() {
        // Finish the hosting activity
        try {
            h0().finish();
        } catch (RecordingGuideFragment$NullPointerException e) {
        }
    }

    @Override
    protected void s3(final int position, final int previousPosition) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(slideImageView, View.ALPHA, 1f, 0f).setDuration(2);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    slideImageView.setImageResource(SLIDE_IMAGES[position]);
                } catch (RecordingGuideFragment$NullPointerException e) {
                }
            }
        });
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(slideImageView, View.ALPHA, 0f, 1f).setDuration(2);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeOut, fadeIn);
        set.start();
    }

    @Override
    public int u3() {
        return R.style.Custom_Onboarding;
    }
}
