/*
 * Checks the payments and age-verification channels of a launched app. Each test calls the
 * channels through AppHost and looks at what the host activity started for a result. Flow methods
 * are delivered without waiting. runFlow then builds PaymentsFlowActivity from the started intent
 * and passes its result back to the host activity, and that completes the pending reply. Direct
 * wallet-service calls answer at once, either with an error code or with a value. The application
 * is forgotten after each test.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static com.google.chrome.cloudcast.client.mobile.android.CastTest.args;
import static com.google.chrome.cloudcast.client.mobile.android.CastTest.channelEndingWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.wallet.firstparty.PaymentsFlowActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AgeVerificationLevel;

/** Payments flows (answered unpaid by the stand-in) and age verification. */
@RunWith(RobolectricTestRunner.class)
public final class PaymentsTest {
    /**
     * The method channel that every payments call in these tests uses.
     */
    private static final String PAY = "plugins.flutter.io/payments";
    /**
     * The environment name put into each call, except where a test sends an unknown environment on
     * purpose.
     */
    private static final String ENV = "paymentsEnvironmentTest";

    private AppHost host;
    private ShadowActivity activity;

    @Before
    public void setUp() {
        host = AppHost.launch();
        // The shadow of the launched activity keeps a queue of the activities it started for a
        // result, which the tests drain.
        activity = shadowOf((Activity) host.controller.get());
    }

    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void eachFlowAnswersUnpaidUnderItsOwnRequestCode() throws Exception {
        // Each row holds the method, the flow-specific arguments, the key of the status in the
        // reply map and the status expected once the flow returns.
        Object[][] flows = {
            {"PaymentsService.buyflow", args("encryptedParams", new byte[] {1}, "unencryptedParams", new byte[0]),
                "buyflowStatus", "buyflowResultCanceled"},
            {"PaymentsService.fixFlow", args("paymentsActionTokens", new byte[] {2}),
                "fixFlowStatus", "fixFlowResultCanceled"},
            {"PaymentsService.instrumentManagerFlow", args("paymentsActionTokens", new byte[] {3}),
                "instrumentManagerFlowStatus", "instrumentManagerFlowResultCanceled"},
            {"PaymentsService.purchaseManagerFlow", args("paymentsActionTokens", new byte[0]),
                "purchaseManagerFlowStatus", "purchaseManagerFlowResultCanceled"},
        };
        // Set.add returns false on a duplicate, so a request code reused by two flows fails the
        // check below.
        Set<Integer> requestCodes = new HashSet<>();
        for (Object[] flow : flows) {
            DartExecutor.HostReply reply = start((String) flow[0], (Map<String, Object>) flow[1]);
            ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
            assertNotNull(flow[0].toString(), started);
            assertTrue(flow[0] + " shares a request code", requestCodes.add(started.requestCode));
            // The reply is still pending at this point, because a flow answers only after its
            // activity returns a result.
            assertTrue(!reply.isDone());
            runFlow(started);
            // For example, the buyflow reply map holds "buyflowStatus" mapped to
            // "buyflowResultCanceled".
            assertEquals(flow[0].toString(), flow[3], ((Map<?, ?>) reply.value).get(flow[2]));
        }
    }

    @Test
    public void walletServiceCallsAnswerUnpaid() throws Exception {
        DartExecutor.HostReply token = host.call(PAY, "PaymentsService.clientToken",
                args("paymentsEnvironment", ENV, "accountInUse", "ann@example.com"));
        assertEquals("clientTokenError", token.errorCode);
        DartExecutor.HostReply web = host.call(PAY, "PaymentsService.loadWebPaymentData",
                args("paymentsEnvironment", ENV, "accountInUse", "ann@example.com",
                        "merchantOrigin", "https://example.com", "paymentDataRequestJson", "{}"));
        assertEquals("loadWebPaymentDataError", web.errorCode);
        // Neither wallet-service call started an activity.
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void readyToPayIsAskedOfTheWalletServiceWhichAnswersNotReady() throws Exception {
        DartExecutor.HostReply ready = host.call(PAY, "PaymentsService.getIsReadyToPay",
                args("paymentsEnvironment", ENV, "accountInUse", "ann@example.com", "paymentDataRequestJson", "{}"));
        assertEquals(null, ready.errorCode);
        assertEquals(false, ready.value);
    }

    @Test
    public void flowsRefuseBadInputWithoutStartingAnything() throws Exception {
        // host.call is used instead of start(), so the bogus environment is not replaced by ENV.
        DartExecutor.HostReply unknown = host.call(PAY, "PaymentsService.buyflow", args("paymentsEnvironment", "bogus"));
        assertEquals("paymentsEnvironmentUnknown", unknown.errorCode);
        // Token bytes that are no token list end the purchase manager flow as an error.
        DartExecutor.HostReply bad = start("PaymentsService.purchaseManagerFlow",
                args("paymentsActionTokens", new byte[] {0x0f}));
        // The reply is already filled without running any flow, and nothing was started.
        assertEquals("purchaseManagerFlowResultError", ((Map<?, ?>) bad.value).get("purchaseManagerFlowStatus"));
        assertNull(activity.getNextStartedActivityForResult());
        // A second buyflow while one shows is refused; the first still gets its answer.
        DartExecutor.HostReply first = start("PaymentsService.buyflow", args("encryptedParams", new byte[] {1}));
        DartExecutor.HostReply second = start("PaymentsService.buyflow", args("encryptedParams", new byte[] {1}));
        // The refusal comes at once as an error code, while the first flow stays open.
        assertEquals("buyflowAlreadyDisplayingError", second.errorCode);
        // Only the first buyflow queued an activity, so that is the one run here.
        runFlow(activity.getNextStartedActivityForResult());
        assertEquals("buyflowResultCanceled", ((Map<?, ?>) first.value).get("buyflowStatus"));
    }

    @Test
    public void ageVerificationOpensThePageForTheLevelAndModeAsked() throws Exception {
        // channelEndingWith finds the registered channel whose name ends in "/aadc".
        DartExecutor.HostReply reply = host.call(channelEndingWith(host, "/aadc"), "startAadcAgeVerification",
                args("accountName", "ann@example.com"));
        assertEquals(true, reply.value);
        ShadowActivity.IntentForResult forResult = activity.getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        // The started intent's data holds the account as Email and the real page URL in its
        // continue parameter.
        Uri chooser = forResult.intent.getData();
        assertEquals("ann@example.com", chooser.getQueryParameter("Email"));
        Uri page = Uri.parse(chooser.getQueryParameter("continue"));
        assertEquals("/age-verification", page.getPath());
        // The level is compared with the protocol number of CONFIRMED_ADULT.
        assertEquals(String.valueOf(AgeVerificationLevel.CONFIRMED_ADULT.number), page.getQueryParameter("avl"));
        // The product the verification is for: the one mode the code asks for, not unspecified (0).
        assertEquals("1", page.getQueryParameter("p"));
        assertEquals("p1", page.getQueryParameter("utm_source"));
    }

    /** Delivers a flow call without waiting for its answer, which comes after the flow. */
    private DartExecutor.HostReply start(String method, Map<String, Object> args) throws Exception {
        // These puts overwrite whatever the caller set, so the rows only supply the flow-specific
        // arguments. The map must accept puts.
        args.put("paymentsEnvironment", ENV);
        args.put("accountInUse", "ann@example.com");
        // deliver hands back the reply without waiting. Idling then runs the main looper, so the
        // channel handler starts the flow before the test looks.
        DartExecutor.HostReply reply = host.dart.deliver(PAY, method, args);
        AppHost.idle();
        return reply;
    }

    /** Runs the flow's activity (the stand-in) and hands its result back under the flow's request code. */
    private void runFlow(ShadowActivity.IntentForResult started) throws Exception {
        // A copy of the intent, retargeted at PaymentsFlowActivity, so that Robolectric can build
        // that activity from the flow's own extras.
        Intent intent = new Intent(started.intent).setClass(host.app, PaymentsFlowActivity.class);
        // setup() takes the activity through create, start and resume, so its result is set by the
        // time it is read.
        ActivityController<PaymentsFlowActivity> flow = Robolectric.buildActivity(PaymentsFlowActivity.class, intent).setup();
        // receiveResult matches the original intent against the recorded start, so the result
        // arrives under that start's request code.
        activity.receiveResult(started.intent, shadowOf(flow.get()).getResultCode(), shadowOf(flow.get()).getResultIntent());
        // Idling lets the result handler complete the pending reply.
        AppHost.idle();
    }
}
