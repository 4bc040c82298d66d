package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Set;

/** Builds web login token scopes and applies their answers. */
public final class WebLoginUtil {
    private WebLoginUtil() {}

    /** The token scope asking for sign-in cookies for the URLs: "weblogin:" and one continue= per URL. */
    public static String toUrlList(String[] urls) {
        StringBuilder scope = new StringBuilder("weblogin:");
        for (int i = 0; i < urls.length; i++) {
            if (i > 0) {
                scope.append('&');
            }
            scope.append("continue=").append(Uri.encode(urls[i]));
        }
        return scope.toString();
    }

    /** Sets each cookie for its URL and returns the URLs cookies were set for. */
    public static Set<String> extractUrls(List<WebLoginCookie> cookies, UrlAccumulator accumulator) {
        for (WebLoginCookie cookie : cookies) {
            accumulator.setCookie(cookie.url, cookie.cookie);
        }
        return accumulator.urls;
    }
}
