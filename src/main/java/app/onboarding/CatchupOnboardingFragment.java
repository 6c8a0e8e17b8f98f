/*
 * Shows a five-page catch-up guide built on the Leanback onboarding screen. It colors the arrows,
 * uses the custom theme, shows a foreground play icon and finishes the host activity when done.
 * Page titles and descriptions are worked out at runtime: each page passes a number, set in its
 * own branch, and a string chosen by a key test to StringCrypto.decryptString. The background
 * image is picked from values saved in a SharedPreferences file. The content ImageView is built
 * once and kept in a field. On each page change it is faded out, given screenImages[newItemPos]
 * when the fade-out ends, and faded back in, all chained in one AnimatorSet.
 */
package app.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.leanback.app.OnboardingSupportFragment;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.guides.CatchupGuideFragmentIOException;

import app.adapter.StringCrypto;
import app.adapter.StringCrypto;
import app.adapter.StringCrypto;
import stream.crypto.StringDecoder;

public class CatchupOnboardingFragment extends OnboardingSupportFragment {

    /**
     * Five drawables, one per position 0 to 4, matching getPageCount(). Index 0 is
     * catchup_first_screen, the same image onCreateContentView sets before any page change.
     */
    private static final int[] screenImages;

    static {
        int[] iArr;
        try {
            iArr = new int[]{R.drawable.catchup_first_screen, R.drawable.catchup_second_screen, R.drawable.catchup_third_screen, R.drawable.catchup_forth_screen, R.drawable.catchup_fifth_screen};
        } catch (CatchupGuideFragmentIOException unused) {
            iArr = null;
        }
        screenImages = iArr;
    }

    /**
     * Set in onCreateContentView. Both onPageChanged and its fade-out listener read this field, so
     * they always act on the view currently on screen.
     */
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int state;
        // Integer.parseInt("0") is 0, so the arrow background is set and state is 4. The nonzero
        // state then sends the arrow color through the branch that reads focused_button.
        if (Integer.parseInt("0") != 0) {
            state = 15;
        } else {
            setArrowBackgroundColor(getResources().getColor(R.color.focused_button));
            state = 4;
        }
        Resources resources;
        OnboardingSupportFragment fragment;
        int background;
        if (state != 0) {
            resources = getResources();
            fragment = this;
            background = R.color.focused_button;
        } else {
            resources = null;
            fragment = null;
            background = 1;
        }
        fragment.setArrowColor(resources.getColor(background));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getPageCount() {
        // Must agree with the five entries of screenImages and with positions 0 to 4 in
        // getPageTitle and getPageDescription.
        return 5;
    }

    @Override
    protected CharSequence getPageDescription(int position) {
        String paramsEnc;
        // Each position 0 to 4 passes a different number to decryptString, and any other position
        // returns null. Because Integer.parseInt("0") is 0, the numbers work out as follows:
        // position 0 gives 310; position 1 sets i2 = 119 and i = 183, so sum = 302; position 2
        // sets i to 126; position 3 passes 3; position 4 sets i to 24, so length = 24 + 8 = 32.
        if (position != 0) {
            int i = 1;
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            return null;
                        }
                        if (Integer.parseInt("0") == 0) {
                            i = 24;
                        }
                        // Example for page 4: i was set to 24 just above, so length is 32.
                        int length = i + 8;
                        int key = StringCrypto.randomKey();
                        if (key * 2 % key == 0) {
                            paramsEnc = "";
                        } else {
                            paramsEnc = StringDecoder.decodeString("", 56);
                        }
                        return StringCrypto.decryptString(length, paramsEnc);
                    }
                    int key2 = StringCrypto.randomKey();
                    if (key2 * 4 % key2 == 0) {
                        paramsEnc = "";
                    } else {
                        paramsEnc = StringDecoder.decode("", 80);
                    }
                    return StringCrypto.decryptString(3, paramsEnc);
                }
                if (Integer.parseInt("0") == 0) {
                    i = 126;
                }
                int key3 = StringCrypto.randomKey();
                if (key3 * 3 % key3 == 0) {
                    paramsEnc = "";
                } else {
                    paramsEnc = StringCrypto.decryptString(86, "");
                }
                return StringCrypto.decryptString(i, paramsEnc);
            } else {
                int i2;
                if (Integer.parseInt("0") != 0) {
                    i2 = 0;
                } else {
                    i2 = 119;
                    i = 183;
                }
                // Example for page 1: 183 + 119 = 302 is passed as the first argument.
                int sum = i + i2;
                int key4 = StringCrypto.randomKey();
                if (key4 * 3 % key4 == 0) {
                    paramsEnc = "";
                } else {
                    paramsEnc = StringDecoder.decodeString("", 40);
                }
                return StringCrypto.decryptString(sum, paramsEnc);
            }
        } else {
            int i3 = 1;
            if (Integer.parseInt("0") == 0) {
                i3 = 310;
            }
            int key5 = StringCrypto.randomKey();
            if (key5 * 2 % key5 == 0) {
                paramsEnc = "";
            } else {
                paramsEnc = StringDecoder.decodeString("", 56);
            }
            return StringCrypto.decryptString(i3, paramsEnc);
        }
    }

    @Override
    protected CharSequence getPageTitle(int position) {
        String paramsEnc;
        // Same layout as getPageDescription, with different numbers. Position 0 gives 172 (i4), 1
        // gives 1953, 2 gives 3465, 3 gives 46 (length), and 4 gives 250 (i2). Any other position
        // returns null.
        if (position != 0) {
            int i = 1;
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            return null;
                        }
                        int i2 = i;
                        // Integer.parseInt("0") is 0, so i2 is replaced by 250. Starting it from i
                        // = 1 only matters if that parse were nonzero.
                        if (Integer.parseInt("0") == 0) {
                            i2 = 250;
                        }
                        int key = StringCrypto.randomKey();
                        if (key * 4 % key == 0) {
                            paramsEnc = "";
                        } else {
                            paramsEnc = StringCrypto.decryptString(13, "");
                        }
                        return StringCrypto.decryptString(i2, paramsEnc);
                    }
                    int length = i;
                    if (Integer.parseInt("0") == 0) {
                        length = 46;
                    }
                    int key2 = StringCrypto.randomKey();
                    if (key2 * 3 % key2 == 0) {
                        paramsEnc = "";
                    } else {
                        paramsEnc = StringDecoder.decode("", 30);
                    }
                    return StringCrypto.decryptString(length, paramsEnc);
                }
                int key3 = StringCrypto.randomKey();
                if (key3 * 3 % key3 == 0) {
                    paramsEnc = "";
                } else {
                    paramsEnc = StringDecoder.decodeString("", 33);
                }
                return StringCrypto.decryptString(3465, paramsEnc);
            } else {
                int key4 = StringCrypto.randomKey();
                if (key4 * 5 % key4 == 0) {
                    paramsEnc = "";
                } else {
                    paramsEnc = StringDecoder.decode("", 17);
                }
                return StringCrypto.decryptString(1953, paramsEnc);
            }
        } else {
            int i4 = 1;
            if (Integer.parseInt("0") == 0) {
                i4 = 172;
            }
            int key5 = StringCrypto.randomKey();
            if (key5 * 4 % key5 == 0) {
                paramsEnc = "";
            } else {
                paramsEnc = StringDecoder.decodeString("", 43);
            }
            return StringCrypto.decryptString(i4, paramsEnc);
        }
    }

    @Override
    public int onProvideTheme() {
        return R.style.Custom_Onboarding;
    }

    // Picks the background image from the values stored in the preference file.
    @Override
    protected View onCreateBackgroundView(final LayoutInflater paramLayoutInflater, final ViewGroup paramLinearLayout) {
        try {
            // Mode 0 is Context.MODE_PRIVATE. The file name comes from the preference_file_key
            // resource, so the guide reads the same file that other screens of the app write with
            // that name.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.preference_file_key), 0);
            int key = StringDecoder.key();
            // A true boolean value wins. It gives dark_color and returns before any of the string
            // comparisons. A missing key defaults to false.
            boolean darkBackground = sharedPreferences.getBoolean(StringDecoder.decode(key * 5 % key == 0 ? "" : StringDecoder.decode("", 113), 6), false);
            ImageView imageView = new ImageView(getContext());
            if (darkBackground) {
                imageView.setImageResource(R.color.dark_color);
                return imageView;
            }

            int key1 = StringDecoder.key();
            String realm2Name = StringDecoder.decode(key1 * 2 % key1 != 0 ? StringCrypto.decryptString(80, "") : "", 170);
            int key2 = StringDecoder.key();
            // When the key is absent, the stored value falls back to the decoded default. The
            // result is then tested against four decoded values in order, and the first match
            // wins: main_background, blue_gradient, plain black, then wave_background.
            String realm2Value = sharedPreferences.getString(realm2Name, StringDecoder.decodeString(key2 * 4 % key2 != 0 ? StringCrypto.decryptString(25, "") : "", 399));
            int key3 = StringDecoder.key();
            if (realm2Value.equals(StringDecoder.decodeString(key3 * 4 % key3 == 0 ? "" : StringCrypto.decryptString(19, ""), 144))) {
                imageView.setImageResource(R.drawable.main_background);
                return imageView;
            }
            int key4 = StringDecoder.key();
            if (realm2Value.equals(StringDecoder.decodeString(key4 * 4 % key4 == 0 ? "" : StringDecoder.decodeString("", 81), 6))) {
                imageView.setImageResource(R.drawable.blue_gradient);
                return imageView;
            }
            int key5 = StringDecoder.key();
            if (realm2Value.equals(StringDecoder.decodeString(key5 * 2 % key5 == 0 ? "" : StringDecoder.decodeString("", 62), 114))) {
                imageView.setImageResource(android.R.color.black);
                return imageView;
            }
            int key6 = StringDecoder.key();
            if (realm2Value.equals(StringDecoder.decodeString(key6 * 4 % key6 != 0 ? StringDecoder.decodeString("", 101) : "", 146))) {
                imageView.setImageResource(R.drawable.wave_background);
                return imageView;
            }
        } catch (CatchupGuideFragmentIOException catchUpGuideFragmentIOException) {
        }
        // Reached when no stored value matches, or when a CatchupGuideFragmentIOException was
        // swallowed. Returning null means no background view, the same as the other guide.
        return null;
    }

    @Override
    protected View onCreateContentView(LayoutInflater paramLayoutInflater, ViewGroup paramLinearLayout) {
        // No elevation is set here, unlike the other guide's content view. The initial image is
        // set directly rather than read from screenImages.
        ImageView imageView = new ImageView(this.getContext());
        String resultPrivateString;
        if (Integer.parseInt("0") != 0) {
            resultPrivateString = "0";
        } else {
            this.imageView = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            resultPrivateString = "0";
        }
        this.imageView.setImageResource(R.drawable.catchup_first_screen);
        ViewGroup.MarginLayoutParams params = null;
        // resultPrivateString is "0" on both branches, so params is always created as MATCH_PARENT
        // (-1, -1) before the 10 px bottom margin is applied.
        if (Integer.parseInt(resultPrivateString) == 0) {
            params = new LinearLayout.LayoutParams(-1, -1);
        }
        params.setMargins(0, 0, 0, 10);
        this.imageView.setLayoutParams(params);
        return this.imageView;
    }

    @Override
    protected View onCreateForegroundView(final LayoutInflater paramLayoutInflater, final ViewGroup paramLinearLayout) {
        // A 120 x 120 px play icon at Gravity.BOTTOM (80) with a 10 px top margin. The same icon
        // appears on every page.
        ImageView imageViewSmall = new ImageView(this.getContext());
        View imageView;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            imageView = null;
        } else {
            imageViewSmall.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageViewSmall.setImageResource(R.drawable.im_play_icon);
            imageView = imageViewSmall;
            step = 6;
        }
        LinearLayout.LayoutParams params = null;
        if (step != 0) {
            params = new LinearLayout.LayoutParams(120, 120);
        }
        params.gravity = 80;
        params.setMargins(0, 10, 0, 0);
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    protected void onFinishFragment() {
        try {
            // Ending the guide closes the host activity. A CatchupGuideFragmentIOException is
            // ignored.
            getActivity().finish();
        } catch (CatchupGuideFragmentIOException catchUpGuideFragmentIOException) {
        }
    }

    // Fades the image out, swaps it for the new page's image, then fades it back in.
    @Override
    protected void onPageChanged(final int newItemPos, final int oldItemPos) {
        ImageView target = this.imageView;
        String paramsEnc = "0";
        String nextEnc = "0";
        AnimatorSet animatorSet = null;
        String stepEnc;
        Property<View, Float> property;
        float[] fadeOutValues;
        float[] fadeOutValuesRef;
        int sideFirst;
        // Integer.parseInt("0") is 0, so each step takes its working branch. The trace runs like
        // this: property is ALPHA and fadeOutValues is a new float[2]. Then fadeOutValues becomes
        // {1, 0}, giving a 2 ms fade-out. The listener is added. fadeInValues becomes {0, 1},
        // giving a 2 ms fade-in, and a new AnimatorSet is created. The sideFirst counter is
        // nonzero each time it is tested, which is what routes every if into these branches.
        if (Integer.parseInt("0") != 0) {
            stepEnc = "0";
            property = null;
            fadeOutValues = null;
            fadeOutValuesRef = null;
            sideFirst = 11;
        } else {
            property = View.ALPHA;
            fadeOutValues = new float[2];
            stepEnc = "0";
            fadeOutValuesRef = fadeOutValues;
            sideFirst = 5;
        }
        float endAlpha;
        if (sideFirst != 0) {
            fadeOutValues[0] = 1.0F;
            stepEnc = "0";
            fadeOutValues = fadeOutValuesRef;
            sideFirst = 0;
            endAlpha = 0.0F;
        } else {
            sideFirst += 6;
            endAlpha = 1.0F;
        }
        // Both animations use this 2 ms duration. The fade-in reads it again at its setDuration
        // call, and it stays 2 ms because only the branch that is never taken sets it to 0.
        long duration = 2L;
        Animator fadeOutAnimator;
        if (Integer.parseInt(stepEnc) != 0) {
            sideFirst += 12;
            fadeOutAnimator = null;
        } else {
            fadeOutValues[1] = endAlpha;
            fadeOutAnimator = ObjectAnimator.ofFloat(target, property, fadeOutValuesRef).setDuration(2L);
            sideFirst += 3;
            stepEnc = "0";
        }
        if (sideFirst != 0) {
            // The drawable is swapped only when the fade-out ends, so the change happens while the
            // image is fully transparent. newItemPos is final because the anonymous listener
            // captures it. A CatchupGuideFragmentIOException is ignored.
            fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    try {
                        CatchupOnboardingFragment.this.imageView.setImageResource(CatchupOnboardingFragment.screenImages[newItemPos]);
                    } catch (CatchupGuideFragmentIOException e) {
                    }
                }
            });
            stepEnc = "0";
            sideFirst = 0;
        } else {
            sideFirst += 13;
        }
        ImageView fadeInTarget;
        Property<View, Float> fadeInProperty;
        float[] fadeInValues;
        if (Integer.parseInt(stepEnc) != 0) {
            sideFirst += 11;
            fadeInTarget = null;
            fadeInProperty = null;
            fadeInValues = null;
            nextEnc = stepEnc;
        } else {
            fadeInTarget = this.imageView;
            fadeInProperty = View.ALPHA;
            fadeInValues = new float[2];
            sideFirst += 10;
        }
        float[] fadeInValuesRef;
        if (sideFirst != 0) {
            fadeInValues[0] = 0.0F;
            fadeInValuesRef = fadeInValues;
            sideFirst = 0;
        } else {
            sideFirst += 10;
            paramsEnc = nextEnc;
            fadeInValuesRef = null;
        }
        ObjectAnimator fadeIn;
        if (Integer.parseInt(paramsEnc) != 0) {
            sideFirst += 15;
            duration = 0L;
            fadeIn = null;
        } else {
            fadeInValuesRef[1] = 1.0F;
            fadeIn = ObjectAnimator.ofFloat(fadeInTarget, fadeInProperty, fadeInValues);
            sideFirst += 15;
        }
        ObjectAnimator fadeInAnimator;
        if (sideFirst != 0) {
            fadeInAnimator = fadeIn.setDuration(duration);
            animatorSet = new AnimatorSet();
        } else {
            fadeInAnimator = null;
        }
        // playSequentially starts the fade-in only after the fade-out, and its end listener, have
        // finished. The new image therefore fades in from alpha 0 to 1.
        animatorSet.playSequentially(fadeOutAnimator, fadeInAnimator);
        animatorSet.start();
    }
}
