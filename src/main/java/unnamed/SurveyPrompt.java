package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The prompt card of the survey being shown, as both prompt fragments show it: it asks the
 * survey's questions one after another, and reports that it is on screen, each answer and its
 * closing to the callback the survey was presented with.
 */
final class SurveyPrompt {
  private final SurveyPayload payload;
  private final SurveyMetadata metadata;
  private final SurveyEventCallback callback;
  private final int layout;
  private final boolean modal;
  private final String completionStyle;
  private final Runnable close;
  private TextView questionText;
  private ViewGroup answers;
  private int questionIndex;
  private boolean closed;

  /** close takes the prompt's fragment off the screen. */
  SurveyPrompt(Bundle arguments, Runnable close) {
    this.close = close;
    SessionContext session;
    try {
      payload = ProtoLiteBase.parseFrom(
          SurveyPayload.DEFAULT_INSTANCE, arguments.getByteArray(PromptBundles.SURVEY_PAYLOAD));
      session = ProtoLiteBase.parseFrom(
          SessionContext.DEFAULT_INSTANCE, arguments.getByteArray(PromptBundles.SESSION_CONTEXT));
    } catch (InvalidProtocolBufferException e) {
      throw new IllegalArgumentException("Prompt arguments not made by PromptBundles", e);
    }
    String triggerId = arguments.getString(PromptBundles.TRIGGER_ID);
    SurveyController controller = SurveyController.INSTANCE;
    SurveyData shown = controller.surveyData;
    String surveyId =
        shown != null && TextUtils.equals(shown.triggerId, triggerId) ? shown.surveyId : "";
    metadata = new SurveyMetadata(triggerId, session.sessionId, surveyId);
    callback = controller.eventCallback;
    layout = arguments.getInt(PromptBundles.LAYOUT, R.layout.survey_prompt_choice);
    modal = PromptStyle.FIRST_CARD_MODAL.name().equals(arguments.getString(PromptBundles.PROMPT_STYLE));
    completionStyle = arguments.getString(PromptBundles.COMPLETION_STYLE);
  }

  /** The card is on screen for the first time. */
  void onPrompted() {
    if (callback != null) {
      callback.onSurveyPrompted(metadata);
    }
  }

  /** A modal card takes every touch on the screen, so nothing behind it can be used. */
  View createView(LayoutInflater inflater, ViewGroup container) {
    View root = inflater.inflate(layout, container, false);
    root.setClickable(modal);
    questionText = root.findViewById(R.id.survey_question_text);
    answers = root.findViewById(R.id.survey_answers);
    root.findViewById(R.id.survey_close).setOnClickListener(view -> close.run());
    showQuestion();
    return root;
  }

  private void showQuestion() {
    answers.removeAllViews();
    if (questionIndex >= payload.questions.size()) {
      questionText.setText(R.string.survey_thanks);
      return;
    }
    SurveyQuestion question = payload.questions.get(questionIndex);
    questionText.setText(question.text);
    for (int i = 0; i < question.answers.size(); i++) {
      int answerIndex = i;
      Button button = new Button(answers.getContext());
      button.setText(question.answers.get(i));
      button.setOnClickListener(view -> answer(question, answerIndex));
      answers.addView(button);
    }
  }

  /**
   * Reports the answer and asks the next question. After the last one, a card completion thanks
   * the user on the card; otherwise the card closes, after a toast for a toast completion.
   */
  private void answer(SurveyQuestion question, int answerIndex) {
    if (callback != null) {
      callback.onSurveyAnswered(
          metadata, question.questionId, answerIndex, question.answers.get(answerIndex));
    }
    questionIndex++;
    if (questionIndex < payload.questions.size()
        || CompletionStyle.CARD.name().equals(completionStyle)) {
      showQuestion();
      return;
    }
    if (CompletionStyle.TOAST.name().equals(completionStyle)) {
      Toast.makeText(answers.getContext(), R.string.survey_thanks, Toast.LENGTH_SHORT).show();
    }
    close.run();
  }

  /** The card is gone for good; the next survey may be shown. Reported once. */
  void onClosed() {
    if (closed) {
      return;
    }
    closed = true;
    if (callback != null) {
      callback.onSurveyClosed(metadata);
    }
    SurveyController.INSTANCE.surveyClosed();
  }
}
