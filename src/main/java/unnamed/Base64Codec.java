package unnamed;

import android.util.Base64;

/**
 * Base64 text for bytes that travel inside an intent's data URI: ENCODER writes it, DECODER reads
 * it back. Both use the standard alphabet without line breaks.
 */
public final class Base64Codec {
  public static final Base64Codec ENCODER = new Base64Codec();
  public static final Base64Codec DECODER = ENCODER;

  private Base64Codec() {}

  public final String encode(byte[] bytes) {
    return Base64.encodeToString(bytes, Base64.NO_WRAP);
  }

  /** Throws IllegalArgumentException for text that is not Base64. */
  public final byte[] decode(CharSequence text) {
    return Base64.decode(text.toString(), Base64.NO_WRAP);
  }
}
