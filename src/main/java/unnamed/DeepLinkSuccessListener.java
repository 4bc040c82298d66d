/*
 * Success callback for the dynamic-link lookup on a deep-link intent. A result with a non-null
 * link is delivered with the construction uri; otherwise the intent's own deep-link URI is
 * delivered instead. Both mode branches do the same work and differ only in their text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class DeepLinkSuccessListener<TResult> implements SuccessListener {

    private final int mode;
    final DeepLinkPlugin plugin;
    final Uri uri;
    final Intent intent;

    public DeepLinkSuccessListener(DeepLinkPlugin deepLinkPlugin, Uri uri, Intent intent, int mode) {
        this.mode = mode;
        this.plugin = deepLinkPlugin;
        this.uri = uri;
        this.intent = intent;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (mode) {
            case 0: {
                DynamicLinkData pendingDynamicLink = (DynamicLinkData) t;
                LangUtils.stringPlus("Dynamic Links onNewIntent success: ", pendingDynamicLink == null ? null : pendingDynamicLink.getLink());
                // Null data and data with a null link both fall through to the intent's URI, so a
                // lookup that finds nothing still delivers the intent's data.
                if ((pendingDynamicLink != null ? pendingDynamicLink.getLink() : null) != null) {
                    plugin.deliverUri(pendingDynamicLink.getLink(), uri);
                    return;
                }
                // extractUri re-runs isDeepLink and delivers null when the intent fails it.
                plugin.deliverUri(DeepLinkPlugin.extractUri(intent), uri);
                break;
            }
            default: {
                DynamicLinkData pendingDynamicLink = (DynamicLinkData) t;
                LangUtils.stringPlus("Dynamic Links startIntent success: ", pendingDynamicLink == null ? null : pendingDynamicLink.getLink());
                if ((pendingDynamicLink != null ? pendingDynamicLink.getLink() : null) != null) {
                    plugin.deliverUri(pendingDynamicLink.getLink(), uri);
                    return;
                }
                plugin.deliverUri(DeepLinkPlugin.extractUri(intent), uri);
                break;
            }
        }
    }
}
