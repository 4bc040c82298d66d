/*
 * Gets a start link to Dart over a method channel, with the uri given at construction as its
 * referrer, and forwards later links as they arrive. The constructor starts an asynchronous
 * dynamic-link lookup on the intent, and its listeners call deliverUri. deliverUri stores the pair
 * until Dart asks with getStartUri, and after that pushes each new pair with onNewUri. The ready
 * flag, set by getStartUri, is the only switch between those two paths. notifyReady, called by a
 * completion listener or at once when there is no intent, tells Dart it can ask.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Handles method calls over the platform channel.
 *
 * <p>This plugin listens for method calls from the Dart code, and handles them appropriately.
 */
public final class DeepLinkPlugin implements MethodChannel.MethodCallHandler {
    private final BinaryMessenger messenger;
    private final MethodChannel channel;
    /**
     * Held only until Dart calls getStartUri; a second deliverUri before then overwrites the first
     * pair.
     */
    private Uri startUri;
    private Uri referrer;
    private boolean ready;

    public DeepLinkPlugin(BinaryMessenger binaryMessenger, Intent intent, Uri uri) {
        messenger = binaryMessenger;
        channel = new MethodChannel(messenger, "stadia.google.com/deeplink");
        channel.setMethodCallHandler(this);
        // There are three cases. With no intent, ready is sent at once. An intent that is not a
        // deep link still gets a lookup, but its failures are ignored and a result with no link
        // delivers nothing. A deep-link intent falls back to its own data URI when the lookup
        // fails or finds no link.
        if (intent == null || !isDeepLink(intent)) {
            if (intent != null) {
                ListenableTask pendingDynamicLinkTask = FirebaseComponentHolder.getDefault().getDynamicLink(intent);
                pendingDynamicLinkTask.addSuccessListener(new DynamicLinkSuccessListener<DynamicLinkData>(this, uri));
                pendingDynamicLinkTask.addFailureListener(IgnoreFailureListener.INSTANCE);
                // Whatever the outcome, the completion listener calls notifyReady when the task
                // ends.
                pendingDynamicLinkTask.addCompleteListener(new TaskCompleteListener2<>(this, 2));
            } else {
                notifyReady();
            }
        } else {
            ListenableTask pendingDynamicLinkTask = FirebaseComponentHolder.getDefault().getDynamicLink(intent);
            pendingDynamicLinkTask.addSuccessListener(new DeepLinkSuccessListener<DynamicLinkData>(this, uri, intent, 1));
            pendingDynamicLinkTask.addFailureListener(new DeepLinkFailureListener(this, intent, uri, 1));
            pendingDynamicLinkTask.addCompleteListener(new TaskCompleteListener2<>(this, 0));
        }
    }

    /**
     * Accepts a MAIN or VIEW intent whose data URI has one of the two custom schemes listed below
     * (compared with exact case), or scheme https in any case with a host in
     * DeepLinkFilters.hosts. That host list is empty, so a VIEW intent for an https URI returns
     * false, while one for a cloudcast URI returns true.
     */
    public static final boolean isDeepLink(Intent intent) {
        if (DeepLinkFilters.actions.contains(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                if (!LangUtils.areEqual("stadia", data.getScheme()) && !LangUtils.areEqual("cloudcast", data.getScheme())) {
                    String scheme = data.getScheme();
                    // Only the https comparison lowercases the scheme; a null scheme stays null
                    // and fails that comparison.
                    String lowercase = scheme == null ? null : scheme.toLowerCase(Locale.ROOT);
                    if (!LangUtils.areEqual(lowercase, "https") || !DeepLinkFilters.hosts.contains(data.getHost())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public static final Uri extractUri(Intent intent) {
        if (isDeepLink(intent)) {
            return intent.getData();
        }
        return null;
    }

    /**
     * Always returns a two-entry map with keys "uri" and "referrer", in that order, each holding
     * the string form of its Uri or null.
     */
    private static final Map<String, String> buildArgs(Uri uri, Uri ref) {
        ComponentEntry[] pairs = {ComponentEntries.of("uri", uri == null ? null : uri.toString()),
                ComponentEntries.of("referrer", ref != null ? ref.toString() : null)};
        LinkedHashMap map = new LinkedHashMap(CollectionsCompat.capacityFor(2));
        CollectionsCompat.putAll(map, pairs);
        return map;
    }

    /**
     * The second argument is sent as "referrer". Once ready, the pair goes straight to Dart and
     * nothing is stored.
     */
    public final void deliverUri(Uri uri, Uri uri2) {
        if (ready) {
            channel.invokeMethod("onNewUri", buildArgs(uri, uri2));
            return;
        }
        startUri = uri;
        referrer = uri2;
    }

    public final void notifyReady() {
        // Exceptions from invokeMethod are swallowed, so a failed notify does not escape the task
        // listener that calls it.
        try {
            channel.invokeMethod("ready", null);
        } catch (Exception e) {
            // Failures are ignored.
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!LangUtils.areEqual(call.method, "getStartUri")) {
            result.notImplemented();
        } else {
            // Because ready is set before replying, any link delivered after this call is pushed
            // as onNewUri rather than stored; a later getStartUri returns the same stored pair
            // again.
            ready = true;
            result.success(buildArgs(startUri, referrer));
        }
    }
}
