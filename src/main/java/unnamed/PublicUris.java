package unnamed;

import android.net.Uri;

/**
 * Content URIs of the providers Play services makes public.
 */
final class PublicUris {
  private PublicUris() {}

  /** content://authority */
  static Uri fromAuthority(String authority) {
    return new Uri.Builder().scheme("content").authority(authority).build();
  }
}
