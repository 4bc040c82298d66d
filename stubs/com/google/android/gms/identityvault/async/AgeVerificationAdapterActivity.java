// Stand-in for the Play services activity
// com.google.android.gms.identityvault.async.AgeVerificationAdapterActivity.
package com.google.android.gms.identityvault.async;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the age-verification screen and hands its result back to whoever started this activity.
 */
public class AgeVerificationAdapterActivity extends Activity {
  /** The verification could not start or failed: reports cancellation and finishes. */
  public final void cancelAndFinish() {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    setResult(resultCode, data);
    finish();
  }
}
