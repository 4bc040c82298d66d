package unnamed;

import android.webkit.CookieManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** Sets web login cookies in the app's web views and keeps the URLs they were set for. */
public final class UrlAccumulator {
    public final Set<String> urls = new LinkedHashSet<>();

    public UrlAccumulator(short[] unused) {
    }

    public void setCookie(String url, String cookie) {
        CookieManager.getInstance().setCookie(url, cookie);
        urls.add(url);
    }
}
