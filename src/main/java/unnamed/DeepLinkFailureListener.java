/*
 * Failure callback for a dynamic-link lookup that DeepLinkPlugin started on a deep-link intent. It
 * logs the error and falls back to the link in the intent itself, passing it to deliverUri
 * together with the uri given at construction. The mode only picks the log text.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class DeepLinkFailureListener implements FailureListener {
    private final int mode;
    final DeepLinkPlugin plugin;
    final Intent intent;
    final Uri uri;

    private static final String TAG = "DeepLinkPluginService";

    public DeepLinkFailureListener(DeepLinkPlugin deepLinkPlugin, Intent intent, Uri uri, int mode) {
        this.mode = mode;
        this.plugin = deepLinkPlugin;
        this.intent = intent;
        this.uri = uri;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (mode) {
            case 0: {
                Log.w(TAG, LangUtils.stringPlus("Dynamic Links onNewIntent failure: ", e));
                // extractUri returns null unless the intent passes isDeepLink, so a failed lookup
                // can deliver a null uri.
                plugin.deliverUri(DeepLinkPlugin.extractUri(intent), uri);
                break;
            }
            default: {
                Log.w(TAG, LangUtils.stringPlus("Dynamic Links startIntent failure: ", e));
                plugin.deliverUri(DeepLinkPlugin.extractUri(intent), uri);
                break;
            }
        }
    }
}
