/*
 * Shows a six-page guide with the Leanback onboarding screen, where each page has a title, a
 * description and a picture. Titles and descriptions come from string resources, except the page 5
 * title, which StringDecoder builds. One content ImageView is created once and kept in a field,
 * and page changes only swap its drawable from the static screenImages array. A fixed play icon
 * sits in the foreground, there is no background view, and ending the guide finishes the host
 * activity. onCreateView colors the navigation arrow and its background before the superclass
 * builds the layout.
 */
package app.onboarding;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.leanback.app.OnboardingSupportFragment;

import com.infa.im.guardianstreams.R;
import com.gardario.im.guides.AppGuideFragmentException;

import stream.crypto.StringDecoder;

public class AppGuideOnboardingFragment extends OnboardingSupportFragment {
    /**
     * Drawables for the pages, indexed by page position. Its six entries match positions 0 to 5
     * from getPageCount(), so screenImages[position] is the picture for the page with that title
     * and description. If the initializer throws AppGuideFragmentException, the static block
     * stores null instead.
     */
    private static final int[] screenImages;

    static {
        int[] iArr;
        try {
            iArr = new int[]{R.drawable.app_guide_general_tips, R.drawable.app_guide_playlist_changing, R.drawable.app_guide_add_playlist, R.drawable.app_guide_playlist_update, R.drawable.app_guide_search, R.drawable.app_guide_cloud};
        } catch (AppGuideFragmentException unused) {
            iArr = null;
        }
        screenImages = iArr;
    }

    /**
     * Set in onCreateContentView and reused for the life of the view, so onPageChanged can change
     * its picture without building a new view.
     */
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int state;
        // Integer.parseInt("0") is 0, so the else branch runs. It sets the arrow background and
        // makes state 14. Because 14 is nonzero, the next if reads focused_button again for the
        // arrow itself.
        if (Integer.parseInt("0") != 0) {
            state = 10;
        } else {
            setArrowBackgroundColor(getResources().getColor(R.color.focused_button));
            state = 14;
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
        // The arrow and its background get the same focused_button color, and both setters run
        // before super.onCreateView builds the layout.
        fragment.setArrowColor(resources.getColor(background));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getPageCount() {
        // Must agree with the six entries of screenImages and with positions 0 to 5 handled in
        // getPageTitle and getPageDescription.
        return 6;
    }

    @Override
    protected CharSequence getPageDescription(int position) {
        AppGuideFragmentException e;
        // Each position from 0 to 5 maps to one string resource, and any other position returns
        // null. If getString throws AppGuideFragmentException, the exception is held in e and
        // control falls through to the final return null.
        if (position == 0) {
            try {
                return getString(R.string.for_full_remote_control);
            } catch (AppGuideFragmentException e2) {
                e = e2;
            }
        } else {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            if (position != 5) {
                                return null;
                            }
                            try {
                                return getString(R.string.make_sure_to_check_the_control_remote_walkthrough_in_settings_about_also_check_https_lanmevia_tv_for_our_cloud_management_features);
                            } catch (AppGuideFragmentException e3) {
                                e = e3;
                            }
                        } else {
                            try {
                                return getString(R.string.searching_has_been_much);
                            } catch (AppGuideFragmentException e3) {
                                e = e3;
                            }
                        }
                    } else {
                        try {
                            return getString(R.string.you_can_set_your);
                        } catch (AppGuideFragmentException e3) {
                            e = e3;
                        }
                    }
                } else {
                    try {
                        return getString(R.string.you_can_add_new_playlist);
                    } catch (AppGuideFragmentException e3) {
                        e = e3;
                    }
                }
            } else {
                try {
                    return getString(R.string.to_change_playlist);
                } catch (AppGuideFragmentException e3) {
                    e = e3;
                }
            }
        }
        return null;
    }

    @Override
    protected CharSequence getPageTitle(int position) {
        AppGuideFragmentException e;
        if (position == 0) {
            try {
                return getString(R.string.general_tips);
            } catch (AppGuideFragmentException e2) {
                e = e2;
            }
        } else {
            String paramsEnc;
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            if (position != 5) {
                                return null;
                            }
                            try {
                                // Unlike the other pages, the page 5 title is not a resource. It
                                // is whatever StringDecoder.decodeString returns for 310 and the
                                // string chosen by the key test on the line below.
                                int key = StringDecoder.randomKey();
                                if (key * 2 % key == 0) {
                                    paramsEnc = "";
                                } else {
                                    paramsEnc = StringDecoder.decodeString("", 116);
                                }
                                return StringDecoder.decodeString(paramsEnc, 310);
                            } catch (AppGuideFragmentException e3) {
                                e = e3;
                            }
                        } else {
                            try {
                                return getString(R.string.searching);
                            } catch (AppGuideFragmentException e3) {
                                e = e3;
                            }
                        }
                    } else {
                        try {
                            return getString(R.string.playlist_update);
                        } catch (AppGuideFragmentException e3) {
                            e = e3;
                        }
                    }
                } else {
                    try {
                        return getString(R.string.adding_new_playlists);
                    } catch (AppGuideFragmentException e3) {
                        e = e3;
                    }
                }
            } else {
                try {
                    return getString(R.string.changing_playlists);
                } catch (AppGuideFragmentException e3) {
                    e = e3;
                }
            }
        }
        return null;
    }

    @Override
    public int onProvideTheme() {
        return R.style.Custom_Onboarding;
    }

    @Override
    protected View onCreateContentView(LayoutInflater paramLayoutInflater, ViewGroup paramLinearLayout) {
        // The new view is stored in the imageView field because onPageChanged later changes its
        // drawable. It starts on screenImages[0], which matches page 0, the first page shown.
        ImageView imageView = new ImageView(this.getContext());
        int step;
        String paramsEnc;

        // Integer.parseInt("0") is 0, so step becomes 8 and paramsEnc becomes "0". The two
        // following branches therefore set the first image and create MATCH_PARENT params (-1, -1)
        // before the margins are applied.
        if (Integer.parseInt("0") != 0) {
            step = 5;
            paramsEnc = "0";
        } else {
            this.imageView = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            paramsEnc = "0";
            step = 8;
        }
        ImageView imageViewClams;
        int resourceId;
        if (step != 0) {
            imageViewClams = this.imageView;
            resourceId = screenImages[0];
        } else {
            imageViewClams = null;
            resourceId = 1;
        }
        ViewGroup.MarginLayoutParams params = null;
        if (Integer.parseInt(paramsEnc) == 0) {
            imageViewClams.setImageResource(resourceId);
            params = new LinearLayout.LayoutParams(-1, -1);
        }
        // A 10 px bottom margin, then an elevation of 15 px, which lifts the picture above its
        // siblings and lets it cast a shadow.
        params.setMargins(0, 0, 0, 10);
        this.imageView.setLayoutParams(params);
        ViewCompat.setElevation(this.imageView, 15.0F);
        return this.imageView;
    }

    @Override
    protected View onCreateBackgroundView(final LayoutInflater paramLayoutInflater, final ViewGroup paramLinearLayout) {
        // No background view is supplied, so whatever the theme provides stays behind the pages.
        return null;
    }

    @Override
    protected View onCreateForegroundView(final LayoutInflater paramLayoutInflater, final ViewGroup paramLinearLayout) {
        // The same icon is shown on every page: a 120 x 120 px play image centered inside its
        // bounds. Gravity 80 is Gravity.BOTTOM, and the view has a 10 px top margin.
        ImageView imageView2 = new ImageView(this.getContext());
        LinearLayout.LayoutParams params1 = null;
        int step;
        View imageView;
        // Integer.parseInt("0") is 0, so the else branch configures the icon and sets step to 4.
        // The nonzero step then creates params1 before its gravity and margins are assigned.
        if (Integer.parseInt("0") != 0) {
            step = 14;
            imageView = null;
        } else {
            imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView2.setImageResource(R.drawable.im_play_icon);
            imageView = imageView2;
            step = 4;
        }
        if (step != 0) {
            params1 = new LinearLayout.LayoutParams(120, 120);
        }
        params1.gravity = 80;
        params1.setMargins(0, 10, 0, 0);
        imageView.setLayoutParams(params1);
        return imageView;
    }

    @Override
    protected void onFinishFragment() {
        try {
            // Ending the guide closes the whole host activity, not just this fragment. An
            // AppGuideFragmentException raised here is ignored.
            getActivity().finish();
        } catch (AppGuideFragmentException totalCatchAll) {
        }
    }

    @Override
    protected void onPageChanged(final int newItemPos, final int oldItemPos) {
        try {
            // The new position indexes screenImages directly, so page 3 shows
            // app_guide_playlist_update. The swap is instant, with no animation. An
            // AppGuideFragmentException is ignored and the old picture stays.
            this.imageView.setImageResource(screenImages[newItemPos]);
        } catch (final AppGuideFragmentException e) {
        }
    }
}
