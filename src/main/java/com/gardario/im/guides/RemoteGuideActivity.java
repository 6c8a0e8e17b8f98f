/*
 * Shows a RemoteGuideOnboardingFragment using the activity_app_guide layout and its
 * tv_frame_content frame. attachBaseContext wraps the base context with LocaleHelper's stored
 * locale before any views are inflated, so resources resolve in that locale. onCreate then commits
 * a transaction that replaces the frame's contents with a new fragment.
 */
package com.gardario.im.guides;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.infa.im.guardianstreams.R;

import app.onboarding.RemoteGuideOnboardingFragment;
import app.concurrent.LocaleHelper;

public class RemoteGuideActivity extends FragmentActivity {

  private RemoteGuideOnboardingFragment guideFragment;

  @Override
  protected void attachBaseContext(Context base) {
    try {
      // The wrap must happen here, before onCreate reads resources; a
      // RemoteGuideActivityParseException thrown here is swallowed.
      super.attachBaseContext(LocaleHelper.wrapWithStoredLocale(base));
    } catch ( RemoteGuideActivityParseException remoteGuideActivityParseException ) {

    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    try {
      super.onConfigurationChanged(newConfig);
      LocaleHelper.wrapWithStoredLocale(this);
    } catch ( RemoteGuideActivityParseException remoteGuideActivityParseException ) {

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_guide);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    RemoteGuideActivity remoteGuideActivity;
    remoteGuideActivity = this;
    remoteGuideActivity.guideFragment = new RemoteGuideOnboardingFragment();
    // replace removes any fragment the system restored into the frame.
    fragmentTransaction.replace(R.id.tv_frame_content, guideFragment);
    fragmentTransaction.commit();
  }
}
