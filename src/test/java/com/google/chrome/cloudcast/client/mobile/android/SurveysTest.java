/*
 * Drives the survey plugin's method channel end to end inside a Robolectric-hosted app. Each test
 * registers encoded survey bytes for a trigger with SurveyService before launching, then makes
 * Dart-side calls through AppHost and checks the replies, the views on screen and the messages the
 * host sent back to Dart. A survey is only presented after requestSurvey has kept it, so
 * presentSurvey without that step answers presentSurveyResultNoSurveyData. AppHost.forget after
 * each test makes the next launch build a new application.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.surveys.SurveyService;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MessageBuilder;
import unnamed.ProtoLiteBase;
import unnamed.SurveyPayload;
import unnamed.SurveyQuestion;
import unnamed.TriggerResponse;

/** Surveys: Dart requests, shows, answers and dismisses a survey the survey service serves. */
@RunWith(RobolectricTestRunner.class)
public final class SurveysTest {
    /**
     * Channel name that every host.call here targets; the method names are prefixed HatsService.
     */
    private static final String HATS = "plugins.flutter.io/hats";

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    /** A survey of one question with the given answers, as the service encodes it. */
    private static byte[] survey(String surveyId, String question, String... answers) {
        // Fills each builder's instance fields directly, then builds outward: a question with the
        // fixed id q1 goes into the payload, and the payload goes into a TriggerResponse carrying
        // surveyId. The serialized bytes are what SurveyService.serve hands back for a trigger.
        MessageBuilder q = SurveyQuestion.DEFAULT_INSTANCE.createBuilder();
        SurveyQuestion questionMessage = (SurveyQuestion) q.instance;
        questionMessage.questionId = "q1";
        questionMessage.text = question;
        // The answers list is replaced by a copy before adding, so the adds go to a list held by
        // this message.
        questionMessage.answers = ProtoLiteBase.mutableCopy(questionMessage.answers);
        for (String answer : answers) {
            questionMessage.answers.add(answer);
        }
        MessageBuilder p = SurveyPayload.DEFAULT_INSTANCE.createBuilder();
        SurveyPayload payload = (SurveyPayload) p.instance;
        payload.questions = ProtoLiteBase.mutableCopy(payload.questions);
        payload.questions.add((SurveyQuestion) q.build());
        MessageBuilder r = TriggerResponse.DEFAULT_INSTANCE.createBuilder();
        TriggerResponse response = (TriggerResponse) r.instance;
        response.surveyId = surveyId;
        response.payload = (SurveyPayload) p.build();
        return ((TriggerResponse) r.build()).toByteArray();
    }

    /**
     * Only surveyKey and triggerId vary between calls; triggerId may be null for key-only calls
     * such as cancelRequest, or empty to test a rejected request.
     */
    private static Map<String, Object> args(String surveyKey, String triggerId) {
        Map<String, Object> args = new HashMap<>();
        args.put("accountInUse", "me@example.com");
        args.put("surveyKey", surveyKey);
        args.put("triggerId", triggerId);
        args.put("apiKey", "key");
        args.put("enableTestingMode", false);
        return args;
    }

    /** The first view under root showing text, or null. */
    private static View find(View root, String text) {
        // Depth-first, children in order, so the first match wins; contentEquals compares the
        // shown CharSequence with the string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joining lets one contains check span every message, and the whole log becomes the failure
     * message.
     */
    private static String joined(List<String> sent) {
        return String.join("\n", sent);
    }

    @Test
    public void servedSurveyIsShownAnsweredAndReported() throws Exception {
        // Served before launch so the request for trigger-answer finds this survey.
        SurveyService.serve("trigger-answer", survey("survey-a", "Did the game run well?", "Yes", "No"));
        AppHost host = AppHost.launch();

        assertEquals("requestSurveyResultSurveyAvailable",
                host.call(HATS, "HatsService.requestSurvey", args("a", "trigger-answer")).value);
        assertEquals("presentSurveyResultPresentSurveyRequested",
                host.call(HATS, "HatsService.presentSurvey", args("a", "trigger-answer")).value);
        // The activity's decor view is the root searched for the survey's views.
        View screen = host.controller.get().getWindow().getDecorView();
        assertNotNull("the prompt is on screen", find(screen, "Did the game run well?"));
        String prompted = joined(host.sentToDart());
        assertTrue(prompted, prompted.contains("HatsService.onSurveyPrompted"));
        assertTrue(prompted, prompted.contains("survey-a"));

        find(screen, "No").performClick();
        // Runs the queued main-thread work so the click's handlers and their messages to Dart have
        // happened before sentToDart is read.
        AppHost.idle();
        String answered = joined(host.sentToDart());
        assertTrue(answered, answered.contains("HatsService.onSurveyAnswered"));
        // Checks that the answer index key and the chosen text appear, not the index value itself.
        assertTrue(answered, answered.contains("answerIndex") && answered.contains("No"));
        // The only question is answered: the card closes and the next survey may be shown.
        assertTrue(answered, answered.contains("HatsService.onSurveyClosed"));
        assertNull(find(screen, "Did the game run well?"));
    }

    @Test
    public void dismissTakesTheShownSurveyOffAndReportsIt() throws Exception {
        // Three answers, though this test never answers.
        SurveyService.serve("trigger-dismiss", survey("survey-d", "Rate the stream", "1", "2", "3"));
        AppHost host = AppHost.launch();
        host.call(HATS, "HatsService.requestSurvey", args("d", "trigger-dismiss"));
        host.call(HATS, "HatsService.presentSurvey", args("d", "trigger-dismiss"));
        View screen = host.controller.get().getWindow().getDecorView();
        assertNotNull(find(screen, "Rate the stream"));
        host.sentToDart();

        host.call(HATS, "HatsService.dismiss", args("d", "trigger-dismiss"));
        assertNull("the prompt is gone", find(screen, "Rate the stream"));
        String sent = joined(host.sentToDart());
        assertTrue(sent, sent.contains("HatsService.onSurveyClosed") && sent.contains("survey-d"));
        // Dismissed data stays kept until Dart cleans it up.
        assertEquals(true, host.call(HATS, "HatsService.cleanUnused", args("d", null)).value);
        assertEquals(false, host.call(HATS, "HatsService.cleanUnused", args("d", null)).value);
    }

    @Test
    public void requestsWithoutSurveyAnswerSo() throws Exception {
        AppHost host = AppHost.launch();
        // SurveyService.received is counted from a snapshot, since earlier requests in the run may
        // already be recorded.
        int before = SurveyService.received.size();
        assertEquals("requestSurveyResultNoSurveyAvailable",
                host.call(HATS, "HatsService.requestSurvey", args("none", "trigger-unserved")).value);
        // A trigger nobody served still reaches the service once.
        assertEquals(before + 1, SurveyService.received.size());
        // Nothing was kept, so there is nothing to show.
        assertEquals("presentSurveyResultNoSurveyData",
                host.call(HATS, "HatsService.presentSurvey", args("none", "trigger-unserved")).value);
        // An empty trigger sends nothing and fails the request.
        assertEquals("requestSurveyResultRequestFailed",
                host.call(HATS, "HatsService.requestSurvey", args("empty", "")).value);
        // The count is unchanged, so the empty trigger was rejected before any request was sent.
        assertEquals(before + 1, SurveyService.received.size());
    }

    @Test
    public void cancelledRequestKeepsNoSurvey() throws Exception {
        SurveyService.serve("trigger-cancel", survey("survey-c", "Cancelled?", "Yes"));
        AppHost host = AppHost.launch();
        // Dart cancels before the service's answer is handled.
        DartExecutor.HostReply pending = host.dart.deliver(HATS, "HatsService.requestSurvey", args("c", "trigger-cancel"));
        assertEquals(true, host.call(HATS, "HatsService.cancelRequest", args("c", null)).value);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // the reply can be posted.
        for (int i = 0; i < 100 && !pending.isDone(); i++) {
            pending.await(50);
            AppHost.idle();
        }
        assertEquals("requestSurveyResultCancelled", pending.value);
        // Nothing is pending any more, so a second cancel reports false.
        assertEquals(false, host.call(HATS, "HatsService.cancelRequest", args("c", null)).value);
        assertEquals("presentSurveyResultNoSurveyData",
                host.call(HATS, "HatsService.presentSurvey", args("c", "trigger-cancel")).value);
    }
}
