/*
 * Drives a SurveyPrompt through the fragment's life: onCreate builds the prompt from the
 * arguments, onCreateView takes its view, and onDestroy tells it the fragment is gone. The
 * prompt's close callback removes the fragment through a transaction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Shows a survey's prompt card in a support-library activity; see {@link SurveyPrompt}. */
public class SupportPromptDialogFragment extends SupportFragment {
  private SurveyPrompt prompt;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    prompt = new SurveyPrompt(getArguments(), this::close);
    // SupportFragmentManager.add always passes null here, so onPrompted runs on every add.
    if (savedInstanceState == null) {
      prompt.onPrompted();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return prompt.createView(inflater, container);
  }

  @Override
  public void onDestroy() {
    prompt.onClosed();
  }

  private void close() {
    SupportFragmentActivity activity = getActivity();
    // Null once the fragment has been removed, so a second close does nothing.
    if (activity != null) {
      SupportFragmentTransaction transaction =
          activity.getSupportFragmentManager().beginTransaction();
      transaction.remove(this);
      transaction.commitAllowingStateLoss();
    }
  }
}
