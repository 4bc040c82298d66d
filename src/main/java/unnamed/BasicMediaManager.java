/*
 * Downloads images into a disk cache and decodes them into bitmaps. fetchBitmap submits an
 * ImageLoadTask to the executor; the task builds a GnpMedia, takes the shared request lock for it,
 * and calls loadBitmap. loadBitmap looks up the media's cache key and downloads only on a miss,
 * adding size parameters and, when asked, a bearer token. It stores the response body under that
 * key and then decodes the cached file. Every failure is logged and turns into a null bitmap
 * instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Media manager that performs basic media operations, such as loading bitmaps. */
public final class BasicMediaManager implements ImageFetcher {

  private final AuthTokenProvider authTokenProvider;
  private final ListeningExecutor executor;
  private final HttpClient httpClient;
  private final DiskCache diskCache;
  /**
   * Public so ImageLoadTask can acquire it for a GnpMedia before calling loadBitmap; equal
   * GnpMedia values compete for the same slot.
   */
  public final RequestLock lock;

  public BasicMediaManager(Context context,
      Map<String, HttpClient> httpClients,
      AuthTokenProvider authTokenProvider,
      ListeningExecutor executor) {
    // The check runs first, so an empty map fails here rather than with a NoSuchElementException
    // from next() below.
    Checks.checkArgument(!httpClients.isEmpty(), "No GnpHttpClient was provided.");
    // Only one client is ever used: whichever the map's values() iterator yields first.
    httpClient = httpClients.values().iterator().next();
    this.authTokenProvider = authTokenProvider;
    this.executor = executor;
    diskCache = new DiskCache(context, "gnp_media_cache");
    // The cache is initialised once, here, before any load can reach it.
    diskCache.init();
    lock = new RequestLock((byte[]) null);
  }

  @Override
  public ObservableFuture<Bitmap> fetchBitmap(
      String accountName, String relativeUrl, int width, int height) {
    // Loading happens on the executor's thread. The future yields null when an equal request
    // already holds the lock or when loadBitmap fails.
    return executor.submit(new ImageLoadTask(this, relativeUrl, width, height, accountName));
  }

  public final Bitmap loadBitmap(GnpMedia media) {
    BitmapFactory.Options bmOptions;
    String imageSaveFileName;
    try {
      String imageSaveFileName2 = media.cacheKey();
      // A cache hit skips the whole download block and goes straight to decoding.
      if (diskCache.get(imageSaveFileName2) == null) {

        String imageUrl;
        if (media.url.startsWith("//")) {
          String url = String.valueOf(media.url);
          imageUrl = url.length() != 0 ? "https:".concat(url) : new String("https:");
        } else {
          imageUrl = media.url;
        }
        // Size parameters are added only to URLs that UrlUtils accepts; any other URL is sent
        // unchanged, and if new URL rejects it the outer catch returns null.
        if (UrlUtils.isValidUrl(imageUrl)) {
          // A value of -1 is passed through as -1; a null width or height throws on unboxing, and
          // the outer catch returns null.
          int width = media.width == -1 ? -1 : media.width.intValue();
          int height = media.height == -1 ? -1 : media.height.intValue();
          if (media.shouldApplyFifeOptions) {
            // The option value depends only on whether either dimension is zero: width 0 and
            // height 200 gives 54, while width 100 and height 200 gives 126.
            int options = media.width.intValue() == 0 || media.height.intValue() == 0 ? 54 : 126;
            imageUrl = UrlUtils.appendFifeOptions(imageUrl, options, width, height);
          } else {
            imageUrl = UrlUtils.appendFifeSize(imageUrl, width, height);
          }
        }
        Logger.d("BasicMediaManager", "Downloading image, URL: %s", imageUrl);
        HttpRequestBuilder requestBuilder = HttpRequestFactory.newRequestBuilder();
        requestBuilder.url = new URL(imageUrl);

        String accountName = media.accountName;
        boolean shouldAuthenticateFifeUrls = media.shouldAuthenticateFifeUrls.booleanValue();
        // A token is requested only when there is an account, the flag is set, and the URL is
        // non-empty and accepted by UrlUtils; otherwise the request carries no Authorization
        // header.
        if (accountName != null && shouldAuthenticateFifeUrls && !TextUtils.isEmpty(imageUrl)) {
          if (UrlUtils.isValidUrl(imageUrl)) {
            try {
              String authToken =
                  authTokenProvider.getToken(
                      accountName,
                      "oauth2:https://www.googleapis.com/auth/photos.image.readonly");
              // For example, a token "abc" produces the header value "Bearer abc".
              String authHeader = authToken.length() != 0
                  ? "Bearer ".concat(authToken)
                  : new String("Bearer ");
              requestBuilder.setHeader(HttpHeaders.of("Authorization"), authHeader);
            } catch (Exception e) {
              // The request goes on without authentication.
              if (Logger.isLoggable(2)) {
                Logger.format("BasicMediaManager", "Error authenticating image request.",
                    new Object[0]);
              }
            }
          }
        }

        requestBuilder.setHeader(HttpHeaders.of("Accept-Encoding"), "gzip");

        HttpResponse response = httpClient.execute(requestBuilder.build());
        // Nothing is written to the cache on an error response, so the next call for the same
        // media tries the download again.
        if (response.isError()) {
          Logger.e("BasicMediaManager",
              response.getError(), "Error downloading image from URL [%s] for account [%s]",
              imageUrl, media.accountName);
          return null;
        }
        Logger.d("BasicMediaManager", "Image successfully downloaded from URL: %s", imageUrl);
        List<String> contentTypes =
            response.headers.get(HttpHeaders.of("Content-Type"));
        // Each Content-Type value is lower-cased with Locale.US before the check, so
        // "IMAGE/SVG+XML" also matches. Any SVG value returns before the body is cached.
        if (contentTypes != null) {
          Iterator it = contentTypes.iterator();
          while (true) {
            if (!it.hasNext()) {
              break;
            }
            String contentType = ((String) it.next()).toLowerCase(Locale.US);
            if (contentType.startsWith("image/svg")) {
              Logger.d("BasicMediaManager", "SVG parsing is no longer supported.");
              return null;
            }
          }
        }

        imageSaveFileName2 = media.cacheKey();
        // The body is stored under the same key tested at the top, so later loads of an equal
        // media take the cache path.
        diskCache.put(imageSaveFileName2, response.body);
        Logger.d("BasicMediaManager", "Image saved into file: %s", imageSaveFileName2);
      }
      BitmapFactory.Options options2 = new BitmapFactory.Options();
      // inScaled false decodes at the stored pixel size without density scaling; RGB_565 uses two
      // bytes per pixel and has no alpha.
      options2.inScaled = false;
      options2.inPreferredConfig = Bitmap.Config.RGB_565;
      String imageSaveFileName3 = media.cacheKey();
      String path =
          diskCache.getPath(imageSaveFileName3);
      imageSaveFileName = imageSaveFileName3;
      bmOptions = options2;
      // decodeFile returns null when the cached file isn't a decodable image; that case is logged
      // at error level only when level 6 is loggable.
      Bitmap bitmap2 = BitmapFactory.decodeFile(path, bmOptions);
      if (bitmap2 == null) {
        if (Logger.isLoggable(6)) {
          Log.e("", Logger.format("BasicMediaManager", "Error loading image from file: %s",
              imageSaveFileName));
        }
        return null;
      }
      Logger.d("BasicMediaManager", "Image Loaded from file: %s", imageSaveFileName);
      return bitmap2;
    } catch (OutOfMemoryError e2) {
      Logger.e("BasicMediaManager", e2, "Failed to allocate memory for image.");
    } catch (Exception e3) {
      Logger.e("BasicMediaManager", e3, "Error loading image.");
    }
    return null;
  }
}
