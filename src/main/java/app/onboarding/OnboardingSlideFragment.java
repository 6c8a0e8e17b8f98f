/*
 * Runs a seven-page Leanback onboarding flow. The base OnboardingSupportFragment asks this class
 * for the page count, each page's title and description, and its background, content and
 * foreground views, then calls onPageChanged as the user moves between pages. The content view is
 * one ImageView kept in slideImageView: onCreateContentView creates it and each page change points
 * it at SLIDE_IMAGES[position], so onCreateContentView must run before any page change. Page texts
 * and preference keys come from StringDecoder and StringCrypto calls rather than string resources,
 * and finishing the flow closes the hosting activity.
 */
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

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.guides.RecordingGuideFragmentNullPointerException;

import app.adapter.StringCrypto;
import app.adapter.StringCrypto;
import stream.crypto.StringDecoder;
import app.adapter.StringCrypto;

public class OnboardingSlideFragment extends androidx.leanback.app.OnboardingSupportFragment {

    // Array of drawable resources, one per slide
    private static final int[] SLIDE_IMAGES;

    static {
        // onPageChanged indexes this array by page position. Positions 0 and 1 share the same
        // drawable, so moving between the first two pages fades out and back in to an unchanged
        // image.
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
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View vB1 = null;
        // Both arrow colours use the same colour resource. They are set before the base
        // onCreateView runs, so the values are already stored when the base class builds its
        // views.
        setArrowBackgroundColor(getResources().getColor(R.color.focused_button));
        setArrowColor(getResources().getColor(R.color.focused_button));
        vB1 = super.onCreateView(layoutInflater, viewGroup, bundle);
        return vB1;
    }

    /**
     * Shared by onCreateContentView, which creates it, and onPageChanged, which fades it and swaps
     * its image. It is null until the content view has been created.
     */
    private ImageView slideImageView;

    /**
     * Must not exceed SLIDE_IMAGES.length, because onPageChanged indexes that array by position.
     * Returning 8, for example, would make a move to position 7 throw
     * ArrayIndexOutOfBoundsException when the fade-out ends.
     */
    @Override
    protected int getPageCount() {
        // Number of slides: matches SLIDE_IMAGES.length
        return 7;
    }

    /**
     * Each case gets a seed and uses a remainder test on it to choose the input string. It returns
     * what the decoder yields for that input and the case's number. An index outside 0 to 6
     * matches no case and gets null.
     */
    @Override
    protected CharSequence getPageDescription(final int index) {
        // Texts are stored encoded and decoded on demand
        switch (index) {
            case 0: {
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 116) : "", 266);
            }
            case 1: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 61), 228);
            }
            case 2: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(67, ""), 3);
            }
            case 3: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 81), 112);
            }
            case 4: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 2 % seed != 0 ? StringCrypto.decryptString(75, "") : "", 250);
            }
            case 5: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(83, ""), 6);
            }
            case 6: {
                int seed = StringDecoder.seed();
                return StringDecoder.decodeString(seed * 2 % seed == 0 ? "" : StringCrypto.decryptString(3, ""), 88);
            }
        }
        return null;
    }

    /**
     * Works like getPageDescription, but takes its seeds from randomKey. If any case throws
     * RecordingGuideFragmentNullPointerException, the exception is swallowed and null is returned,
     * the same as for an index outside 0 to 6.
     */
    @Override
    protected CharSequence getPageTitle(final int index) {
        try {
            switch (index) {
                case 0: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeString("", 75) : "", 130);
                }
                case 1: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 4 % seed != 0 ? StringCrypto.decryptString(27, "") : "", 194);
                }
                case 2: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(85, "") : "", 188);
                }
                case 3: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 1), 214);
                }
                case 4: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 4 % seed == 0 ? "" : StringDecoder.decodeString("", 39), 132);
                }
                case 5: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringDecoder.decodeString("", 8), 206);
                }
                case 6: {
                    int seed = StringDecoder.randomKey();
                    return StringDecoder.decodeString(seed * 4 % seed != 0 ? StringDecoder.decodeString("", 121) : "", 3);
                }
            }
        } catch (RecordingGuideFragmentNullPointerException e) {
        }
        return null;
    }

    @Override
    protected View onCreateBackgroundView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // getActivity() must be non-null here, so this only works while the fragment is attached.
        // The preferences file name comes from a string resource and the file is opened in private
        // mode.
        SharedPreferences sharedPref = getActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        int darkSeed = StringDecoder.seed();
        // The dark flag defaults to false when absent. When it is true, it overrides any stored
        // theme name.
        boolean isDarkTheme = sharedPref.getBoolean(StringDecoder.decodeString(darkSeed * 2 % darkSeed != 0 ? StringDecoder.decodeString("", 46) : "", 192), false);

        ImageView backgroundImage = new ImageView(getContext());
        if (isDarkTheme) {
            // A colour resource is passed to setImageResource, here and with android.R.color.black
            // below, so the view shows a solid fill.
            backgroundImage.setImageResource(R.color.dark_color);
            return backgroundImage;
        }
        // Pick the background matching the stored choice
        int keySeed = StringDecoder.seed();
        // The key and its default value both come from the decoder. If the key is absent, the
        // decoded default is what gets compared below.
        String themeKey = StringDecoder.decodeString(keySeed * 3 % keySeed != 0 ? StringDecoder.decodeString("", 103) : "", -3);
        int defaultSeed = StringDecoder.seed();
        String selectedTheme = sharedPref.getString(themeKey, StringDecoder.decodeString(defaultSeed * 4 % defaultSeed != 0 ? StringDecoder.decodeString("", 44) : "", 232));
        int mainSeed = StringDecoder.seed();
        // The candidates are tried in order, and the first one that is equal picks the drawable.
        // Each candidate is decoded again on every call.
        if (selectedTheme.equals(StringDecoder.decodeString(mainSeed * 5 % mainSeed == 0 ? "" : StringCrypto.decryptString(67, ""), 198))) {
            backgroundImage.setImageResource(R.drawable.main_background);
            return backgroundImage;
        }
        int blueSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decodeString(blueSeed * 5 % blueSeed != 0 ? StringCrypto.decryptString(114, "") : "", 162))) {
            backgroundImage.setImageResource(R.drawable.blue_gradient);
            return backgroundImage;
        }
        int blackSeed = StringDecoder.seed();
        if (selectedTheme.equals(StringDecoder.decodeString(blackSeed * 4 % blackSeed == 0 ? "" : StringCrypto.decryptString(109, ""), 224))) {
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
    protected View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View vK3 = null;
        // A new view is created on each call and stored in the field, so onPageChanged acts on the
        // most recently created one.
        slideImageView = new ImageView(getContext());
        slideImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // This matches SLIDE_IMAGES[0], so the first page shows its proper image before any page
        // change.
        slideImageView.setImageResource(R.drawable.recording_and_reminders1); // Initial slide
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Sizes and margins on LayoutParams are in pixels, so this leaves a 10 px gap below the
        // image.
        layoutParams.setMargins(0, 0, 0, 10);
        slideImageView.setLayoutParams(layoutParams);
        vK3 = slideImageView;

        return vK3;
    }

    @Override
    protected View onCreateForegroundView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View vN3 = null;
        ImageView playIcon = new ImageView(getContext());
        playIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playIcon.setImageResource(R.drawable.im_play_icon);
        // The icon is a fixed 120 by 120 pixels, anchored to the bottom with a 10 px top margin.
        // Its size does not scale with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 120);
        params.gravity = Gravity.BOTTOM;
        params.setMargins(0, 10, 0, 0);
        playIcon.setLayoutParams(params);
        vN3 = playIcon;

        return vN3;
    }

    @Override
    protected void onFinishFragment() {
        // Finish the hosting activity
        try {
            // The base class calls this when the user completes the flow. If
            // RecordingGuideFragmentNullPointerException is thrown here, it is swallowed.
            getActivity().finish();
        } catch (RecordingGuideFragmentNullPointerException e) {
        }
    }

    @Override
    protected void onPageChanged(final int position, final int previousPosition) {
        // Each fade lasts 2 ms, so the swap looks almost instant. playSequentially runs the
        // fade-in only after the fade-out ends.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(slideImageView, View.ALPHA, 1f, 0f).setDuration(2);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // The drawable is swapped only when the fade-out ends, so the change happens
                    // while alpha is 0; for example, position 3 shows nas_directory. Each listener
                    // captures its own position, so every page change applies its own image.
                    slideImageView.setImageResource(SLIDE_IMAGES[position]);
                } catch (RecordingGuideFragmentNullPointerException e) {
                }
            }
        });
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(slideImageView, View.ALPHA, 0f, 1f).setDuration(2);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeOut, fadeIn);
        set.start();
    }

    @Override
    public int onProvideTheme() {
        // The base class applies this style to its views in place of the default onboarding theme.
        return R.style.Custom_Onboarding;
    }
}
