package unnamed;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/** Keeps the fragments added to one activity, and adds and removes them as transactions ask. */
public final class SupportFragmentManager {
  private final SupportFragmentActivity activity;
  private final List<SupportFragment> added = new ArrayList<>();

  SupportFragmentManager(SupportFragmentActivity activity) {
    this.activity = activity;
  }

  public SupportFragment findFragmentByTag(String tag) {
    for (SupportFragment fragment : added) {
      if (tag != null && tag.equals(fragment.tag)) {
        return fragment;
      }
    }
    return null;
  }

  public SupportFragmentTransaction beginTransaction() {
    return new SupportFragmentTransaction(this);
  }

  /** Creates the fragment and puts its view, if any, in the container. */
  void add(int containerId, SupportFragment fragment, String tag) {
    fragment.activity = activity;
    fragment.tag = tag;
    added.add(fragment);
    fragment.onCreate(null);
    ViewGroup container = activity.findViewById(containerId);
    View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
    if (view != null) {
      container.addView(view);
      fragment.view = view;
    }
  }

  /** Takes the fragment's view off the screen and destroys it; a fragment not added is left. */
  void remove(SupportFragment fragment) {
    if (!added.remove(fragment)) {
      return;
    }
    if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
      ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
    }
    fragment.view = null;
    fragment.onDestroy();
    fragment.activity = null;
  }
}
