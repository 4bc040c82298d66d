package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Shows a survey's prompt card in an activity's view; see {@link SurveyPrompt}. */
public class PromptDialogFragment extends Fragment {
  private SurveyPrompt prompt;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    prompt = new SurveyPrompt(getArguments(), this::close);
    if (savedInstanceState == null) {
      prompt.onPrompted();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return prompt.createView(inflater, container);
  }

  /** A fragment destroyed only to be made again for a new configuration is not closed. */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getActivity() == null || !getActivity().isChangingConfigurations()) {
      prompt.onClosed();
    }
  }

  private void close() {
    if (isAdded()) {
      getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
  }
}
