package unnamed;

import android.app.Activity;

/** An activity whose screen holds support-library fragments. */
public class SupportFragmentActivity extends Activity {
  private final SupportFragmentManager fragmentManager = new SupportFragmentManager(this);

  public SupportFragmentManager getSupportFragmentManager() {
    return fragmentManager;
  }
}
