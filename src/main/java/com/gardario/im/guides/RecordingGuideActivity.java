/*
 * Inflates its own layout, then commits a transaction that replaces the contents of
 * R.id.tv_frame_content with a new OnboardingSlideFragment, which it keeps in guideFragment.
 */
package com.gardario.im.guides;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.infa.im.guardianstreams.R;

import app.onboarding.OnboardingSlideFragment;

public class RecordingGuideActivity extends FragmentActivity {

  private OnboardingSlideFragment guideFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recording_guide);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    RecordingGuideActivity recordingGuideActivity;
    recordingGuideActivity = this;
    recordingGuideActivity.guideFragment = new OnboardingSlideFragment();
    // replace clears any fragment restored after recreation, so the frame holds only the new
    // fragment.
    fragmentTransaction.replace(R.id.tv_frame_content, guideFragment);
    fragmentTransaction.commit();
  }
}
