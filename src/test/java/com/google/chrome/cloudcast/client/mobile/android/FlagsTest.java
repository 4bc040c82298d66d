/*
 * Drives the phenotype and push-messaging channels of a launched AppHost the way Dart would,
 * calling methods by name with argument maps built by args, and checks the replies. The flag tests
 * add overrides with setFlagOverride and read them back from registerSync,
 * registerSyncWithoutCommitting or updateConfig snapshots. In those snapshots each overridden flag
 * appears under its name prefixed with "__flutter_flag__". The preference test registers a shadow
 * account first, then watches NotificationServer.received() for the sync that the update
 * schedules. Each test launches its own host, and AppHost.forget runs after it.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.libraries.notifications.NotificationServer;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Flags: Dart registers, syncs and reads the flag snapshot the phenotype service keeps. */
@RunWith(RobolectricTestRunner.class)
public final class FlagsTest {
    /**
     * Channel name that every phenotype call in this class goes to.
     */
    private static final String PHENOTYPE = "plugins.flutter.io/phenotype";

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    /**
     * Pairs alternate key and value, so ("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws at
     * pairs[i + 1], a non-String key throws on the cast, and a repeated key keeps its last value.
     */
    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            args.put((String) pairs[i], pairs[i + 1]);
        }
        return args;
    }

    /**
     * Arguments for register and the registerSync family. Only the package and the timeout vary
     * between calls; the rest is the same fixed set each time.
     */
    private static Map<String, Object> sync(String pkg, int timeOutMs) {
        return args("package", pkg, "appVersion", 1, "srcs", Arrays.asList("src"),
                "appParams", new byte[0], "userId", "", "snapshotToken", "", "timeOutMS", timeOutMs);
    }

    /**
     * Sets one override through setFlagOverride. In these tests type 2 is paired with boolean
     * text, 1 with whole numbers and 4 with strings, and the snapshot hands them back as Boolean,
     * Number and String.
     */
    private static DartExecutor.HostReply override(AppHost host, String pkg, String name, int type, String value)
            throws InterruptedException {
        return host.call(PHENOTYPE, "setFlagOverride",
                args("package", pkg, "userId", "", "flagName", name, "flagType", type, "flagValue", value));
    }

    @Test
    public void syncedSnapshotCarriesEachOverriddenFlagTyped() throws Exception {
        AppHost host = AppHost.launch();
        String pkg = "com.example.flags";
        DartExecutor.HostReply registered = host.call(PHENOTYPE, "register", sync(pkg, 0));
        assertNull(registered.errorCode);

        // Without an override the snapshot holds no flag: Dart keeps its own defaults.
        Map<?, ?> plain = (Map<?, ?>) host.call(PHENOTYPE, "registerSync", sync(pkg, 0)).value;
        // The map itself is the failure message, so a failing run shows every key the snapshot
        // held.
        assertTrue(String.valueOf(plain), plain.containsKey("snapshotToken"));
        assertFalse(String.valueOf(plain), plain.containsKey("__flutter_flag__boolFlag"));

        assertTrue((Boolean) override(host, pkg, "boolFlag", 2, "true").value);
        override(host, pkg, "intFlag", 1, "7");
        // 9000000000 is above Integer.MAX_VALUE (2147483647), so this checks that the value is not
        // cut to int. The reads below go through Number.longValue because the reply may box either
        // Integer or Long.
        override(host, pkg, "longFlag", 1, "9000000000");
        override(host, pkg, "stringFlag", 4, "hello");
        Map<?, ?> flags = (Map<?, ?>) host.call(PHENOTYPE, "registerSync", sync(pkg, 0)).value;
        assertEquals(true, flags.get("__flutter_flag__boolFlag"));
        assertEquals(7L, ((Number) flags.get("__flutter_flag__intFlag")).longValue());
        assertEquals(9000000000L, ((Number) flags.get("__flutter_flag__longFlag")).longValue());
        assertEquals("hello", flags.get("__flutter_flag__stringFlag"));
        // No flag was deleted, so the list is present but empty.
        assertEquals(Arrays.asList(), flags.get("deletedFlags"));
        // A later override of the same flag replaces it.
        override(host, pkg, "boolFlag", 2, "false");
        // A nonzero timeout still yields the updated snapshot.
        Map<?, ?> again = (Map<?, ?>) host.call(PHENOTYPE, "registerSync", sync(pkg, 2000)).value;
        assertEquals(false, again.get("__flutter_flag__boolFlag"));
        // Another package sees none of these flags.
        Map<?, ?> other = (Map<?, ?>) host.call(PHENOTYPE, "updateConfig",
                args("package", "com.example.other", "userId", "", "snapshotToken", "")).value;
        assertFalse(String.valueOf(other), other.containsKey("__flutter_flag__boolFlag"));
    }

    @Test
    public void snapshotWithoutCommitAndCommitAnswerAsTheyShould() throws Exception {
        AppHost host = AppHost.launch();
        // No register call is made for this package; the override alone is enough for the
        // uncommitted snapshot to carry it.
        override(host, "com.example.nocommit", "f", 4, "v");
        Map<?, ?> uncommitted = (Map<?, ?>) host.call(PHENOTYPE, "registerSyncWithoutCommitting",
                sync("com.example.nocommit", 0)).value;
        assertEquals("v", uncommitted.get("__flutter_flag__f"));
        // commitConfig takes back the token from the uncommitted snapshot and answers true.
        assertEquals(true, host.call(PHENOTYPE, "commitConfig",
                args("snapshotToken", uncommitted.get("snapshotToken"))).value);
        assertTrue(host.call(PHENOTYPE, "nope", null).notImplemented);
    }

    @Test
    public void preferencesAreSetAndFetchedForARegisteredAccountOnly() throws Exception {
        String push = "plugins.flutter.io/push_messaging";
        String account = "prefs@example.com";
        // The account must exist in the shadow AccountManager, and GET_ACCOUNTS must be granted,
        // before launch for registerAccounts to accept it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.GET_ACCOUNTS");
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(account, "com.google"));
        AppHost host = AppHost.launch();
        host.call(push, "init", null);
        host.call(push, "registerAccounts", args("accountName", Arrays.asList(account)));
        // Only server calls made after this count are inspected below.
        int before = NotificationServer.received().size();

        Map<String, Object> updates = new HashMap<>();
        updates.put("news", 1);
        DartExecutor.HostReply set = host.call(push, "updatePreferences",
                args("accountName", account, "preferenceUpdates", updates));
        assertTrue(set.toString(), set.isDone() && set.errorCode == null);
        // The server holds no preference for the account: none is reported, and Dart keeps its
        // default.
        assertEquals(new HashMap<>(), host.call(push, "getPreferences", args("accountName", account)).value);
        // The update is only scheduled when Dart is answered; the sync reaches the server later.
        String sent = "";
        // Polls up to 100 times at 50 ms, about five seconds, idling the app between sleeps, until
        // a syncSubscriptions call for the account shows up among the new server calls.
        for (int i = 0; i < 100 && !sent.contains("syncSubscriptions(" + account); i++) {
            Thread.sleep(50);
            AppHost.idle();
            sent = String.valueOf(NotificationServer.received().subList(before, NotificationServer.received().size()));
        }
        assertTrue(sent, sent.contains("syncSubscriptions(" + account) && sent.contains("fetchPreferences(" + account));
        // An account never registered is refused.
        assertEquals("exception",
                host.call(push, "getPreferences", args("accountName", "nobody@example.com")).errorCode);
        // An empty account name is refused the same way by updatePreferences.
        assertEquals("exception", host.call(push, "updatePreferences",
                args("accountName", "", "preferenceUpdates", updates)).errorCode);
    }
}
