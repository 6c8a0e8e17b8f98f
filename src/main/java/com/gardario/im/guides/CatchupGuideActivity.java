/*
 * Hosts a CatchupOnboardingFragment in R.id.tv_frame_content of its own layout. onCreate inflates
 * the layout first, then commits a transaction that replaces whatever the frame holds with a new
 * fragment.
 */
package com.gardario.im.guides;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.infa.im.guardianstreams.R;

import app.onboarding.CatchupOnboardingFragment;

public class CatchupGuideActivity extends FragmentActivity {

  private CatchupOnboardingFragment guideFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // If any of these steps throws a CatchupGuideActivityIOException, it is swallowed and the
    // steps after it are skipped.
    try {
      super.onCreate(savedInstanceState);
      CatchupGuideActivity catchupGuideActivity;
      setContentView(R.layout.activity_catchup_guide);
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
      catchupGuideActivity = this;
      catchupGuideActivity.guideFragment = new CatchupOnboardingFragment();
      fragmentTransaction.replace(R.id.tv_frame_content, guideFragment);
      fragmentTransaction.commit();
    } catch ( CatchupGuideActivityIOException catchupGuideActivityIOException ) {

    }
  }
}
