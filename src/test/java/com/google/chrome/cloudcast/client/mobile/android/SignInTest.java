/*
 * Tests the sign-in plugin on the SSO channel, the auth channel found by its suffix and the web
 * login helper channel. The device holds two Google accounts, put on the Robolectric
 * AccountManager shadow before the app launches. Each test starts from a host whose `init` has
 * already succeeded, and `forgetApplication` drops the application after each test. Tokens, cached
 * identities and cookies are checked through the replies, the shadowed account list and the real
 * `CookieManager`.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static com.google.chrome.cloudcast.client.mobile.android.CastTest.args;
import static com.google.chrome.cloudcast.client.mobile.android.CastTest.channelEndingWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.net.Uri;
import android.webkit.CookieManager;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/** Sign-in: the device's accounts, their tokens, the cached identity and the web login helper. */
@RunWith(RobolectricTestRunner.class)
public final class SignInTest {
    /**
     * The plugin's channel; calls such as `signOut` on it answer with an error until `init` has
     * run, as the before-init test shows.
     */
    private static final String SSO = "plugins.flutter.io/sso_auth";

    private AppHost host;
    private AccountManager accounts;

    @Before
    public void setUp() throws Exception {
        // Both accounts are on the shadow before `AppHost.launch`, so the app sees them from its
        // first look at the device.
        accounts = AccountManager.get(org.robolectric.RuntimeEnvironment.getApplication());
        shadowOf(accounts).addAccount(new Account("ann@example.com", "com.google"));
        shadowOf(accounts).addAccount(new Account("bob@example.com", "com.google"));
        host = AppHost.launch();
        // Every test depends on this `init` succeeding with scope list ["email"]; the tokens
        // compared later are for that scope.
        assertEquals(null, host.call(SSO, "init",
                args("scopes", Arrays.asList("email"), "signInOption", "SignInOption.standard")).errorCode);
    }

    @After
    public void forgetApplication() {
        // The application may be created only once per process, so each test's host must be
        // forgotten before the next launches.
        AppHost.forget();
    }

    @Test
    public void dartListsTheDeviceAccounts() throws Exception {
        // Identities come back as a list of maps in the order the accounts were added: ann, then
        // bob.
        List<?> identities = (List<?>) host.call(SSO, "getIdentities", null).value;
        assertEquals(2, identities.size());
        assertEquals("ann@example.com", ((Map<?, ?>) identities.get(0)).get("email"));
        assertEquals("bob@example.com", ((Map<?, ?>) identities.get(1)).get("email"));
        assertNotNull(((Map<?, ?>) identities.get(0)).get("id"));
        // The recommended identity is expected to equal the first listed map as a whole, not just
        // its email.
        assertEquals(identities.get(0), host.call(SSO, "getRecommendedIdentity", null).value);
    }

    @Test
    public void tokenIsOnePerAccountForTheInitScopesOnBothChannels() throws Exception {
        // `shouldRecoverAuth` false asks for the token without any recovery step; ann's and bob's
        // tokens must differ.
        Object ann = host.call(SSO, "getToken", args("email", "ann@example.com", "shouldRecoverAuth", false)).value;
        Object bob = host.call(SSO, "getToken", args("email", "bob@example.com", "shouldRecoverAuth", false)).value;
        assertTrue(ann instanceof String);
        assertNotEquals(ann, bob);
        // The auth channel asks for the same "oauth2:" scope string and so gets the same token.
        String auth = channelEndingWith(host, "/snowcone_auth");
        // The same account and the same scope list ["email"] as on the SSO channel, so the reply's
        // token must equal `ann`.
        Map<?, ?> reply = (Map<?, ?>) host.call(auth, "get_auth_token",
                args("account_name", "ann@example.com", "scopes_codes", Arrays.asList("email"))).value;
        assertEquals(ann, reply.get("token"));
        assertTrue(reply.get("expiration") instanceof Number);
    }

    @Test
    public void unknownAccountGetsTheErrorEachChannelReports() throws Exception {
        // One failure, two shapes: SSO reports code "exception" and the auth channel
        // "unnamed.AuthException", while both carry "BadAuthentication" as the message.
        DartExecutor.HostReply sso = host.call(SSO, "getToken",
                args("email", "nobody@example.com", "shouldRecoverAuth", false));
        assertEquals("exception", sso.errorCode);
        assertEquals("BadAuthentication", sso.errorMessage);
        DartExecutor.HostReply auth = host.call(channelEndingWith(host, "/snowcone_auth"), "get_auth_token",
                args("account_name", "nobody@example.com", "scopes_codes", Arrays.asList("email")));
        assertEquals("unnamed.AuthException", auth.errorCode);
        assertEquals("BadAuthentication", auth.errorMessage);
    }

    @Test
    public void cachedIdentitySignsInSilentlyUntilItsAccountLeavesTheDevice() throws Exception {
        // Switching caches bob as the identity that `silentlySignInV2` returns while bob stays on
        // the device.
        Map<?, ?> switched = (Map<?, ?>) host.call(SSO, "switchToIdentityV2", args("email", "bob@example.com")).value;
        assertEquals("valid", switched.get("account_state"));
        Map<?, ?> silent = (Map<?, ?>) host.call(SSO, "silentlySignInV2", args("enable_express_sign_in", false)).value;
        assertEquals("valid", silent.get("account_state"));
        assertEquals("bob@example.com", silent.get("email"));

        // Once bob leaves the device, the silent sign-in reports "account_unavailable" with no
        // email, even though ann is still present.
        accounts.removeAccountExplicitly(new Account("bob@example.com", "com.google"));
        assertEquals(false, host.call(SSO, "validateAccountExists", args("email", "bob@example.com")).value);
        assertEquals(true, host.call(SSO, "validateAccountExists", args("email", "ann@example.com")).value);
        silent = (Map<?, ?>) host.call(SSO, "silentlySignInV2", args("enable_express_sign_in", false)).value;
        assertEquals("account_unavailable", silent.get("account_state"));
        assertEquals(null, silent.get("email"));
    }

    @Test
    public void signOutDropsTheCachedIdentity() throws Exception {
        // After `signOut` the silent sign-in finds no cached identity, although ann is still on
        // the device.
        host.call(SSO, "switchToIdentityV2", args("email", "ann@example.com"));
        DartExecutor.HostReply signedOut = host.call(SSO, "signOut", null);
        assertTrue(signedOut.isDone());
        assertEquals(null, signedOut.errorCode);
        Map<?, ?> silent = (Map<?, ?>) host.call(SSO, "silentlySignInV2", args("enable_express_sign_in", false)).value;
        assertEquals("account_unavailable", silent.get("account_state"));
    }

    @Test
    public void signOutBeforeInitAnswersItsErrorAndLeavesLaterCallsFree() throws Exception {
        // A second host, launched without `init`, shows the state of a plugin before it is set up.
        AppHost fresh = AppHost.launch();
        // The first `signOut` fails, yet once `init` has run a later `signOut` completes without
        // an error code, so the failure leaves no state behind.
        assertNotNull(fresh.call(SSO, "signOut", null).errorCode);
        fresh.call(SSO, "init", args("scopes", Arrays.asList("email"), "signInOption", "SignInOption.standard"));
        DartExecutor.HostReply signedOut = fresh.call(SSO, "signOut", null);
        assertTrue(signedOut.isDone());
        assertEquals(null, signedOut.errorCode);
    }

    @Test
    public void authTokenUrlIsTheAccountsWebLoginPageOnTheSignInHost() throws Exception {
        // The original URL, including its own query "x=1", must come back unchanged as the
        // `continue` parameter of the login page URL.
        Uri page = Uri.parse((String) host.call(SSO, "getAuthTokenUrl",
                args("email", "ann@example.com", "originalUrl", "https://example.com/play?x=1")).value);
        assertEquals("accounts.google.com", page.getAuthority());
        assertEquals("https://example.com/play?x=1", page.getQueryParameter("continue"));
        assertNotNull(page.getQueryParameter("auth"));
    }

    @Test
    public void cancelledSignInScreenAnswersThroughTheActivityResult() throws Exception {
        // The call is delivered without waiting, because its reply only arrives once the sign-in
        // activity started for a result returns.
        DartExecutor.HostReply reply = host.dart.deliver(SSO, "signInV2", null);
        // Idling runs the posted work that starts the sign-in activity, which
        // `getNextStartedActivityForResult` then finds.
        AppHost.idle();
        ShadowActivity activity = shadowOf((Activity) host.controller.get());
        ShadowActivity.IntentForResult started = activity.getNextStartedActivityForResult();
        assertNotNull(started);
        assertTrue(!reply.isDone());
        // Cancelling with no data must turn into the "errorUserCanceled" error on the pending
        // reply.
        activity.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle();
        assertEquals("errorUserCanceled", reply.errorCode);
    }

    @Test
    public void webLoginHelperSetsTheAccountsCookieForTheUrl() throws Exception {
        // The helper's channel has a fixed full name rather than one found by suffix.
        String helper = "cloudcast.google.com/web_login_helper";
        DartExecutor.HostReply reply = host.call(helper, "get_and_set_cookies",
                args("account_name", "ann@example.com", "url", "https://example.com/"));
        // The reply echoes the URL, and the cookie set for that URL starts with
        // "weblogin=cookie-".
        assertEquals("https://example.com/", reply.value);
        assertTrue(CookieManager.getInstance().getCookie("https://example.com/").startsWith("weblogin=cookie-"));
        // An account not on the device gets an error message instead of a cookie.
        assertNotNull(host.call(helper, "get_and_set_cookies",
                args("account_name", "nobody@example.com", "url", "https://example.com/")).errorMessage);
    }
}
