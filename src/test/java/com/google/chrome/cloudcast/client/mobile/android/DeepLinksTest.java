package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsInitializer;

/** Deep links: what Dart is handed as the start link for each kind of launch. */
@RunWith(RobolectricTestRunner.class)
public final class DeepLinksTest {

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    /**
     * Each test is a new process: its activity is the first and hands on its launch intent, and
     * its links are looked up through this test's dynamic-links stand-in, not an earlier one.
     */
    @Before
    public void newProcess() throws Exception {
        Field first = MobileActivity.class.getDeclaredField("intentLogged");
        first.setAccessible(true);
        first.setBoolean(null, false);
        Field app = AnalyticsInitializer.class.getDeclaredField("defaultApp");
        app.setAccessible(true);
        app.set(null, null);
        AnalyticsInitializer.initialize(RuntimeEnvironment.getApplication());
    }

    private static Object startUri(AppHost host) throws InterruptedException {
        return ((Map<?, ?>) host.call(host.channel("deeplink"), "getStartUri", null).value).get("uri");
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void deepLinkLaunchHandsDartTheLink() throws Exception {
        AppHost host = AppHost.launch(view("cloudcast://game/123"));
        assertEquals("cloudcast://game/123", startUri(host));
        // Once Dart has asked, a later deep link comes as onNewUri.
        host.sentToDart();
        host.controller.newIntent(view("cloudcast://game/456"));
        AppHost.idle();
        String sent = String.join("\n", host.sentToDart());
        assertTrue(sent, sent.contains("onNewUri") && sent.contains("cloudcast://game/456"));
    }

    @Test
    public void dynamicLinkHandsDartTheResolvedLink() throws Exception {
        AppHost host = AppHost.launch();
        startUri(host);
        host.sentToDart();
        host.links.addLink("cloudcast://dyn/short", "cloudcast://game/789");
        host.controller.newIntent(view("cloudcast://dyn/short"));
        AppHost.idle();
        String sent = String.join("\n", host.sentToDart());
        assertTrue(sent, sent.contains("onNewUri") && sent.contains("cloudcast://game/789"));
        assertTrue(sent, !sent.contains("cloudcast://dyn/short"));
    }

    @Test
    public void unknownDynamicLinkHandsNone() throws Exception {
        AppHost host = AppHost.launch(view("https://example.page.link/unknown"));
        assertNull(startUri(host));
    }

    @Test
    public void failedLookupHandsDartTheIntentsOwnLink() throws Exception {
        // The dynamic-links service cannot be reached, so the lookup fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(
                new ComponentName("com.google.android.gms", "com.google.firebase.dynamiclinks.service.START"));
        AppHost host = AppHost.launch(view("cloudcast://game/321"));
        assertEquals("cloudcast://game/321", startUri(host));
    }

    @Test
    public void deadLinkServiceHandsDartTheIntentsOwnLink() throws Exception {
        AppHost host = AppHost.launch();
        startUri(host);
        host.sentToDart();
        // The service's process has died: every call on its binder fails. A new app binds anew.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new DeadObjectException();
            }
        };
        host.bind("com.google.firebase.dynamiclinks.service.START", dead);
        newProcess();
        host.controller.newIntent(view("cloudcast://game/654"));
        AppHost.idle();
        String sent = String.join("\n", host.sentToDart());
        assertTrue(sent, sent.contains("onNewUri") && sent.contains("cloudcast://game/654"));
    }

    @Test
    public void launcherLaunchHandsNoLink() throws Exception {
        AppHost host = AppHost.launch();
        String sent = String.join("\n", host.sentToDart());
        assertTrue(sent, sent.contains("ready"));
        assertNull(startUri(host));
        assertTrue(host.call(host.channel("deeplink"), "other", null).notImplemented);
    }
}
