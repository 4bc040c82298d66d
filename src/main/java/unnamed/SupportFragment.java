package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a {@link SupportFragmentActivity}'s screen, added and removed by its fragment
 * manager: it is created, gives its view for the container it goes in, and is destroyed.
 */
public class SupportFragment {
  private Bundle arguments;
  SupportFragmentActivity activity;
  String tag;
  View view;

  public void setArguments(Bundle arguments) {
    this.arguments = arguments;
  }

  public final Bundle getArguments() {
    return arguments;
  }

  /** The activity it is added to, or null when it is not added. */
  public final SupportFragmentActivity getActivity() {
    return activity;
  }

  public void onCreate(Bundle savedInstanceState) {}

  /** The view it shows in the container; null shows nothing. */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onDestroy() {}
}
