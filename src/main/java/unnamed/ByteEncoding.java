package unnamed;

import java.util.Base64;

/** Byte-to-text encodings. */
public final class ByteEncoding {
    /** Standard base64 with padding and no line breaks. */
    public static final ByteEncoding BASE64 = new ByteEncoding();

    private ByteEncoding() {}

    public final String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
