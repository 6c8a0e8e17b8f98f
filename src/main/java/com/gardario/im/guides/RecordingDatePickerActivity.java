/*
 * Collects a title, a start time and an end time through an EventGuidedStepFragment and returns
 * them to the caller as Intent extras. onCreate installs the fragment as the leanback guided-step
 * root. save, the EventSaveListener callback, builds the result Intent and marks it RESULT_OK.
 */
package com.gardario.im.guides;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.infa.im.guardianstreams.R;

import app.adapter.StringCrypto;
import stream.crypto.StringDecoder;

public class RecordingDatePickerActivity extends FragmentActivity implements EventGuidedStepFragment.EventSaveListener {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recording_date_picker);

    EventGuidedStepFragment fragment = new EventGuidedStepFragment();
    // addAsRoot targets the window's android.R.id.content rather than a container inside the
    // inflated layout.
    androidx.leanback.app.GuidedStepSupportFragment.addAsRoot( this,
        fragment, android.R.id.content);

  }

  @Override
  public void save(String title, long startTime, long endTime) {
    // Hands the picked values back to the caller.
    Intent data = new Intent();
    int token = StringCrypto.randomKey();
    // Each extra key is produced by StringCrypto from a fixed argument, chosen by a test on a
    // fresh random value; the receiving activity must read the same keys.
    data.putExtra(StringCrypto.decryptString(292, (token*5)%token==0?"w{vy":StringCrypto.decryptString(49,"`c>908:l:5'! q.%/ {#*()$$'sywy%u~#r|\u007fx~")), title);
    int token1 = StringCrypto.randomKey();
    data.putExtra(StringCrypto.decryptString(86, (token1*2)%token1==0?"88,<;":StringDecoder.decodeString("\u0016,fg",107)), startTime);
    int token2 = StringCrypto.randomKey();
    data.putExtra(StringCrypto.decryptString(-48, (token2*4)%token2==0?" (#":StringDecoder.decodeString("{9d~'<d(*gd.*dgy/9l'y;e.'ld|/g;%\u007f?gxx>n", 40)), endTime);
    // setResult only records the result; the caller receives it once this activity finishes.
    setResult(RESULT_OK, data);
  }
}
