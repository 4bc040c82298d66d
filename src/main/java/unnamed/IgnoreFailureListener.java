/*
 * Failure callback that only logs, used when the lookup on an intent that is not a deep link
 * fails, so nothing is delivered; DeepLinkPlugin uses the shared INSTANCE.
 */
package unnamed;

import android.util.Log;

final class IgnoreFailureListener implements FailureListener {
    private static final String TAG = "DeepLinkPluginService";

    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    public IgnoreFailureListener() {
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(TAG, LangUtils.stringPlus("Dynamic Links startIntent failure: ", e));
        Log.w(TAG, "Ignored startIntent");
    }
}
