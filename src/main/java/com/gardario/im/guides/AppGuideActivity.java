/*
 * Shows an AppGuideOnboardingFragment inside the R.id.tv_frame_content frame of its own layout,
 * with resources localized through LocaleHelper. attachBaseContext gives the framework a context
 * wrapped with the stored locale before onCreate inflates any views, so the layout's strings
 * follow that locale.
 */
package com.gardario.im.guides;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.infa.im.guardianstreams.R;

import app.onboarding.AppGuideOnboardingFragment;
import app.concurrent.LocaleHelper;

public class AppGuideActivity extends FragmentActivity {

  /**
   * Holds the onboarding fragment that onCreate places in the content frame.
   */
  private AppGuideOnboardingFragment guideFragment;

  @Override
  protected void attachBaseContext(Context base) {
    try {
      // The wrap has to happen here, before any resource lookup, for the stored locale to apply;
      // an AppGuideActivityException thrown here is swallowed.
      super.attachBaseContext(LocaleHelper.wrapWithStoredLocale(base));
    } catch ( AppGuideActivityException appGuideActivityException ) {

    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    try {
      super.onConfigurationChanged(newConfig);
      LocaleHelper.wrapWithStoredLocale(this);
    } catch ( AppGuideActivityException appGuideActivityException ) {

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_guide);
    AppGuideActivity appGuideActivity;
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    appGuideActivity = this;
    appGuideActivity.guideFragment = new AppGuideOnboardingFragment();
    // replace removes any fragment the system restored into the frame after recreation, so the
    // frame holds only this new fragment.
    fragmentTransaction.replace(R.id.tv_frame_content, guideFragment);
    fragmentTransaction.commit();
  }
}
