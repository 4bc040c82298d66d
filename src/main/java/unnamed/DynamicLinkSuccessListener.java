/*
 * Success callback for the lookup on an intent that is not a deep link. It delivers the found link
 * with the construction uri as referrer and, unlike DeepLinkSuccessListener, does nothing when
 * there is no link.
 */
package unnamed;

import android.net.Uri;

final class DynamicLinkSuccessListener<TResult> implements SuccessListener {
    final DeepLinkPlugin plugin;

    final Uri uri;

    public DynamicLinkSuccessListener(DeepLinkPlugin deepLinkPlugin, Uri uri) {
        plugin = deepLinkPlugin;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object t) {
        DynamicLinkData pendingDynamicLink = (DynamicLinkData) t;
        LangUtils.stringPlus("Dynamic Links startIntent success: ", pendingDynamicLink == null ? null : pendingDynamicLink.getLink());
        // A null result or a null link leaves the plugin's stored start pair untouched.
        if ((pendingDynamicLink != null ? pendingDynamicLink.getLink() : null) != null) {
            plugin.deliverUri(pendingDynamicLink.getLink(), uri);
        }
    }
}
