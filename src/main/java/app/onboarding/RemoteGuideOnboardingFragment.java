/*
 * Runs a Leanback onboarding walkthrough with eleven pages, one image each, showing remote-control
 * guide pictures and a final tips page. The framework asks for the page count, titles and
 * descriptions. It builds the content view once, and that view is kept in guideImageView.
 * onPageChanged then swaps that view's drawable to the matching entry of guideImageIds, so the
 * array order defines the page order. The content view must exist before any page change.
 * Finishing the walkthrough closes the hosting activity.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.guides.RemoteGuideFragmentParseException;

import stream.crypto.StringDecoder;

public class RemoteGuideOnboardingFragment extends androidx.leanback.app.OnboardingSupportFragment {

    /**
     * One drawable per page, indexed by page position. Its length, 11, must match getPageCount, or
     * onPageChanged will index out of bounds.
     */
    private static final int[] guideImageIds = {
            R.drawable.remote_guide_center,
            R.drawable.remote_guide_left,
            R.drawable.remote_guide_right,
            R.drawable.remote_guide_up,
            R.drawable.remote_guide_down,
            R.drawable.remote_guide_menu,
            R.drawable.remote_guide_back,
            R.drawable.remote_guide_fw,
            R.drawable.remote_guide_rw,
            R.drawable.remote_guide_play_pause,
            R.drawable.app_guide_general_tips
    };

    /**
     * Set in onCreateContentView and reused by onPageChanged. It stays null until the content view
     * is created.
     */
    private ImageView guideImageView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        // Integer.parseInt("0") is 0, so the arrow background colour is always set. Both arrow
        // colours use the focused_button colour, and both are applied before the superclass builds
        // the view.
        if (Integer.parseInt("0") == 0) {
            this.setArrowBackgroundColor(this.getResources()
                    .getColor(R.color.focused_button));
        }

        this.setArrowColor(this.getResources()
                .getColor(R.color.focused_button));


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getPageCount() {
        // Matches the length of guideImageIds; positions run 0 to 10.
        return 11;
    }

    @Override
    protected CharSequence getPageDescription(int position) {
        try {
            // Only the last page, position 10, has a description. Every other page returns an
            // empty string, and null is returned only if RemoteGuideFragmentParseException is
            // raised.
            if (position == 10) {
                return this.getString(R.string.for_general_walkthough);
            }
            return "";
        } catch (RemoteGuideFragmentParseException e) {
            return null;
        }
    }

    @Override
    protected CharSequence getPageTitle(int position) {
        int value = 1;
        // Each position calls StringCrypto.decryptString with its own integer key. The second
        // argument is chosen by a remainder test on a randomKey value, and a zero value would
        // throw ArithmeticException. A position outside 0 to 10 falls through and returns null.
        switch(position){
            case 0: {
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(91,
                        check * 3 % check != 0 ? StringCrypto.decryptString(89, "") : "");
            }
            case 1: {
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                } else {
                    // The test is false, so value is replaced by a randomKey result and used both
                    // as the divisor and as the multiplier for the remainder check, with key 168.
                    value = StringDecoder.randomKey();
                    key = 168;
                }
                return StringCrypto.decryptString(key,
                        value * 5 % value == 0 ? "" : StringDecoder.decode("", 115));
            }
            case 2: {
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(2501,
                        check * 4 % check != 0 ? StringCrypto.decryptString(3, "") : "");
            }
            case 3: {
                int flag = Integer.parseInt("0");
                int second = 13;
                int third;
                if (flag != 0) {
                    third = 13;
                    second = 0;
                } else {
                    third = 46;
                    value = 59;
                }
                // With flag 0, second is 13, third is 46 and value is 59, giving key 118.
                int key = value + second + third;
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(key,
                        check * 2 % check == 0 ? "" : StringDecoder.decode("", 20));
            }
            case 4: {
                int key;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                } else {
                    value = StringDecoder.randomKey();
                    key = 224;
                }
                return StringCrypto.decryptString(key,
                        value * 4 % value == 0 ? "" : StringCrypto.decryptString(83, ""));
            }
            case 5: {
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(2205,
                        check * 5 % check != 0 ? StringCrypto.decryptString(10, "") : "");
            }
            case 6: {
                // Integer.parseInt("0") is 0, so the key is 236 and value is never used.
                int key = Integer.parseInt("0") == 0 ? 236 : value;
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(key,
                        check * 3 % check != 0 ? StringDecoder.decodeString("", 27) : "");
            }
            case 7: {
                int key = Integer.parseInt("0") == 0 ? 88 : value;
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(key,
                        check * 3 % check != 0 ? StringDecoder.decode("", 47) : "");
            }
            case 8: {
                int first;
                if (Integer.parseInt("0") != 0) {
                    first = 25;
                } else {
                    first = 30;
                    value = 80;
                }
                // With the else branch taken, first is 30 and value is 80, giving key 110.
                int key = first + value;
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(key,
                        check * 5 % check != 0 ? StringCrypto.decryptString(23, "") : "");
            }
            case 9: {
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(239,
                        check * 4 % check != 0 ? StringCrypto.decryptString(95, "") : "");
            }
            case 10: {
                int check = StringDecoder.randomKey();
                return StringCrypto.decryptString(319,
                        check * 5 % check == 0 ? "" : StringCrypto.decryptString(43, ""));
            }
        }
        return null;
    }

    @Override
    protected View onCreateBackgroundView(LayoutInflater inflater, ViewGroup container) {
        // No background view is supplied.
        return null;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        ImageView imageView = new ImageView(this.getContext());
        String layoutFlag = "0";
        int flag = Integer.parseInt("0");
        String pendingFlag = "0";
        int step;
        String imageFlag;
        // Integer.parseInt("0") is 0, so this branch is skipped. The else branch stores the new
        // ImageView in guideImageView and sets step to 3.
        if (flag != 0) {
            step = 9;
            imageFlag = "0";
        } else {
            this.guideImageView = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            step = 3;
            imageFlag = "0";
        }
        RemoteGuideOnboardingFragment fragment = null;
        ImageView target;
        int imageId;
        int counter;
        // step is 3, so the target is guideImageView, the image is page 0's drawable and counter
        // starts at 0.
        if (step != 0) {
            target = this.guideImageView;
            imageId = guideImageIds[0];
            imageFlag = "0";
            counter = 0;
        } else {
            imageId = 1;
            counter = step + 10;
            target = null;
        }
        ViewGroup.MarginLayoutParams params;
        // imageFlag is "0", so the first image is set. The layout params use -1 for both sizes,
        // which is MATCH_PARENT, and counter becomes 14.
        if (Integer.parseInt(imageFlag) != 0) {
            counter += 13;
            params = null;
            pendingFlag = imageFlag;
        } else {
            target.setImageResource(imageId);
            params = new LinearLayout.LayoutParams(-1, -1);
            counter += 14;
        }
        // counter is 14, not zero, so a 10-pixel bottom margin is applied. The else branch would
        // leave params null.
        if (counter != 0) {
            params.setMargins(0, 0, 0, 10);
        } else {
            layoutFlag = pendingFlag;
            params = null;
        }
        // layoutFlag is still "0", so the params are attached and fragment becomes this. Without
        // that, the next line would dereference null.
        if (Integer.parseInt(layoutFlag) == 0) {
            this.guideImageView.setLayoutParams(params);
            fragment = this;
        }

        // Raises the image view's elevation to 15 and returns the same instance that onPageChanged
        // updates.
        ViewCompat.setElevation(fragment.guideImageView, 15.0F);
        return this.guideImageView;
    }


    @Override
    protected View onCreateForegroundView(LayoutInflater inflater, ViewGroup container) {
        ImageView imageView = new ImageView(this.getContext());
        int flag = Integer.parseInt("0");
        LinearLayout.LayoutParams params = null;
        int step;
        View iconView;
        // flag is 0, so the else branch builds a centred play icon and step becomes 7.
        if (flag != 0) {
            step = 11;
            iconView = null;
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.im_play_icon);
            iconView = imageView;
            step = 7;
        }
        if (step != 0) {
            // Because step is non-zero, params is created with a fixed 120 by 120 pixel size. If
            // step were zero, params would stay null and the next line would throw.
            params = new LinearLayout.LayoutParams(0x78, 0x78);
        }
        // Gravity 80 is Gravity.BOTTOM, which places the icon at the bottom with a 10-pixel top
        // margin.
        params.gravity = 80;
        params.setMargins(0, 10, 0, 0);
        iconView.setLayoutParams(params);
        return iconView;
    }


    @Override
    protected void onFinishFragment() {
        try {
            // Ends the hosting activity when the walkthrough completes. This assumes the fragment
            // is still attached, so getActivity returns non-null.
            this.getActivity().finish();
        } catch (RemoteGuideFragmentParseException e) {
        }
    }

    @Override
    protected void onPageChanged(int guideIndex, int previousIndex) {
        try {
            // guideIndex is used directly as an array index, so it must lie in 0 to 10.
            // guideImageView must already be set by onCreateContentView.
            int imgResId = guideImageIds[guideIndex];
            this.guideImageView.setImageResource(imgResId);
        } catch (RemoteGuideFragmentParseException e) {
        }
    }

    @Override
    public int onProvideTheme() {
        return R.style.Custom_Onboarding;
    }
}
