/*
 * Callable that the executor runs for each fetchBitmap call. It builds a GnpMedia with both flags
 * set to true and calls loadBitmap only while holding the manager's lock for that media. When an
 * equal request already holds the lock, it returns null at once instead of waiting.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public final class ImageLoadTask
    implements Callable {

  public final BasicMediaManager manager;
  public final String url;
  public final int width;
  public final int height;
  public final String accountName;

  @Override
  public final Object call() {
    BasicMediaManager manager = this.manager;
    String imageUrl = url;
    int width = this.width;
    int height = this.height;
    String accountName = this.accountName;
    Logger.d("BasicMediaManager", "Image url: %s, width: %d, height: %d", imageUrl, width, height);

    ImageBuilder builder = new ImageBuilder();
    // Both flags are first set to false and then overwritten with true below, so every media built
    // here asks for authentication and size options.
    builder.shouldAuthenticateFifeUrls = builder.shouldApplyFifeOptions = false;
    builder.accountName = accountName;
    // A null URL throws out of call(), so the executor's future completes with that exception
    // rather than a null bitmap.
    if (imageUrl == null) {
      throw new NullPointerException("Null url");
    }
    builder.url = imageUrl;
    builder.width = width;
    builder.height = height;
    builder.shouldApplyFifeOptions = builder.shouldAuthenticateFifeUrls = true;

    // accountName is left out of the check because it may be null.
    if (builder.url != null
        && builder.width != null
        && builder.height != null
        && builder.shouldAuthenticateFifeUrls != null
        && builder.shouldApplyFifeOptions != null) {
      GnpMedia media = new GnpMedia(builder.url, builder.accountName, builder.width,
          builder.height, builder.shouldAuthenticateFifeUrls, builder.shouldApplyFifeOptions);

      // tryAcquire does not block; a second task for an equal GnpMedia gets null while the first
      // is still loading.
      if (manager.lock.tryAcquire(media)) {
        try {
          return manager.loadBitmap(media);
        } finally {
          // The lock is released in finally so that a throwing load can't leave the media locked
          // for later requests.
          manager.lock.release(media);
        }
      } else {
        return null;
      }
    }

    // Names of the null properties are appended, each with a leading space, for example "Missing
    // required properties: width height".
    StringBuilder missing = new StringBuilder();
    if (builder.url == null) {
      missing.append(" url");
    }
    if (builder.width == null) {
      missing.append(" width");
    }
    if (builder.height == null) {
      missing.append(" height");
    }
    if (builder.shouldAuthenticateFifeUrls == null) {
      missing.append(" shouldAuthenticateFifeUrls");
    }
    if (builder.shouldApplyFifeOptions == null) {
      missing.append(" shouldApplyFifeOptions");
    }
    throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
  }

  public ImageLoadTask(BasicMediaManager manager,
      String imageUrl, int width, int height, String accountName) {
    this.manager = manager;
    this.url = imageUrl;
    this.width = width;
    this.height = height;
    this.accountName = accountName;
  }

}
