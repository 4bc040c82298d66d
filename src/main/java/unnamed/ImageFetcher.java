package unnamed;

import android.graphics.Bitmap;

/** Image fetchers request an image from network or cache, and return its bitmap. */
public interface ImageFetcher {

  /* Returns the fetched bitmap image of size {@code width}x{@code height}. */
  ObservableFuture<Bitmap> fetchBitmap(
      String accountName, String relativeUrl, int width, int height);
}
