package com.google.chrome.cloudcast.client.mobile.android;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.auth.AuthManagerService;
import com.google.android.gms.auth.DeviceAccountsProvider;
import com.google.android.gms.cast.CastDeviceControllerService;
import com.google.android.gms.phenotype.PhenotypeService;
import com.google.android.gms.wallet.PaymentsService;
import com.google.chrome.cloudcast.client.mobile.android.audio.MicrophoneService;
import com.google.firebase.dynamiclinks.internal.DynamicLinksService;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import unnamed.ChimeComponentProvider;
import unnamed.FirebaseComponentHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * The host's part, for the start command and the tests: a device with Play services' stand-ins
 * bound where the app binds them, the app launched as Android launches it (the manifest's
 * application, then {@link MobileActivity} through create, start and resume), and Dart played
 * through the Flutter stand-in.
 */
final class AppHost {
    final Application app;
    final ActivityController<MobileActivity> controller;
    final DartExecutor dart;
    final PhenotypeService phenotype = new PhenotypeService();
    final DynamicLinksService links = new DynamicLinksService();
    private int seen;
    /** The app's microphone service, and the starts of it already run. */
    private static ServiceController<MicrophoneService> microphone;
    private static final Set<Intent> microphoneStarts = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * What tests that shadow native calls extend: each class that loads a native library is
     * instrumented, so its library is not loaded again in their sandbox and its native methods
     * answer plain values.
     */
    @Config(instrumentedPackages = {"com.google.chrome.cloudcast.client.mobile.android.streaming",
            "com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface",
            "com.google.chrome.cloudcast.client.mobile.android.partychat",
            "com.google.chrome.cloudcast.client.mobile.android.webrtc",
            "com.google.android.libraries.chrome.cloudcast.streaming", "com.google.android.flutter.plugins.crash"})
    abstract static class NativeEdge {
    }

    private AppHost(Intent launch) {
        app = RuntimeEnvironment.getApplication();
        installPlayServices();
        bindMicrophoneService();
        // The engine of an earlier launch in this process belongs to an application now gone.
        FlutterEngineCache.getInstance().clear();
        controller = launch == null
                ? Robolectric.buildActivity(MobileActivity.class)
                : Robolectric.buildActivity(MobileActivity.class, launch);
        controller.setup();
        idle();
        dart = FlutterEngineCache.getInstance().get("SingleIsolateEngine").getDartExecutor();
    }

    /** Launches the app from the launcher. */
    static AppHost launch() {
        return new AppHost(null);
    }

    /** Launches the app with {@code intent}, e.g. a deep link. */
    static AppHost launch(Intent intent) {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MobileActivity.class));
        return new AppHost(intent);
    }

    private void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 99999999;
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        gms.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(gms);
        bind("com.google.android.gms.phenotype.service.START", phenotype);
        AuthManagerService auth = new AuthManagerService(app);
        bind("com.google.android.gms.auth.service.START", auth);
        // The device's com.google authenticator answers its accounts' tokens from the same service.
        ((AccountManagerShadow) Shadow.extract(AccountManager.get(app))).addGoogleAuthenticator(auth);
        bind("com.google.android.gms.wallet.service.BIND", new PaymentsService());
        bind("com.google.firebase.dynamiclinks.service.START", links);
        bind("com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE", new CastDeviceControllerService());
        ProviderInfo accounts = new ProviderInfo();
        accounts.authority = "com.google.android.gms.auth.accounts";
        Robolectric.buildContentProvider(DeviceAccountsProvider.class).create(accounts);
        // A browser, for the pages the app opens.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // No Bluetooth headset is connected: the last SCO state broadcast says so.
        app.sendStickyBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
                .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED));
    }

    /** From now on a bind to Play services' action reaches binder. */
    void bind(String action, IBinder binder) {
        Intent intent = new Intent(action).setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.google.android.gms", action), binder);
    }

    /** The app's own microphone service answers a bind with the binder its onBind returns, as on Android. */
    private void bindMicrophoneService() {
        Intent intent = new Intent(app, MicrophoneService.class);
        microphone = Robolectric.buildService(MicrophoneService.class, intent).create();
        microphoneStarts.clear();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), microphone.get().onBind(intent));
    }

    /**
     * Forgets the application of a test that ended: the next test's application is another, and
     * the app keeps its configuration and push component once per process.
     */
    static void forget() {
        FirebaseComponentHolder.instance = null;
        ChimeComponentProvider.instance = null;
    }

    /** The full name of the channel with a handler whose name ends in "/" + {@code suffix}. */
    String channel(String suffix) {
        for (String name : dart.channels()) {
            if (name.endsWith("/" + suffix)) {
                return name;
            }
        }
        throw new AssertionError("No handler on a channel ending in /" + suffix);
    }

    /** Runs the main looper's due work, and each start of the microphone service as Android runs it. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent start : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            ComponentName service = start.getComponent();
            if (service != null && service.getClassName().equals(MicrophoneService.class.getName()) && microphoneStarts.add(start)) {
                microphone.withIntent(start).startCommand(0, microphoneStarts.size());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Delivers a method call as Dart would and waits for the answer. */
    DartExecutor.HostReply call(String channel, String method, Object arguments) throws InterruptedException {
        return await(dart.deliver(channel, method, arguments));
    }

    /** Delivers a message on a message channel as Dart would and waits for the answer. */
    DartExecutor.HostReply send(String channel, Object message) throws InterruptedException {
        return await(dart.deliver(channel, null, message));
    }

    private static DartExecutor.HostReply await(DartExecutor.HostReply reply) throws InterruptedException {
        for (int i = 0; i < 100 && !reply.isDone(); i++) {
            idle();
            reply.await(50);
        }
        idle();
        return reply;
    }

    /** What the app sent towards Dart since the last call, each as "channel: decoded message". */
    List<String> sentToDart() {
        List<DartExecutor.Sent> sent = dart.sentToDart();
        List<String> fresh = new ArrayList<>();
        for (int i = seen; i < sent.size(); i++) {
            fresh.add(sent.get(i).toString());
        }
        seen = sent.size();
        return fresh;
    }
}
