/*
 * Makes random tokens from 16 bytes of a shared SecureRandom, encoded as Base64.
 */
package unnamed;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Random;

public final class RandomToken
{
    private static final Random random;
    
    static {
        random = new SecureRandom();
    }
    
    public static String generateToken() {
        final byte[] bytes = new byte[16];
        RandomToken.random.nextBytes(bytes);
        // Flags 11 combine NO_PADDING, NO_WRAP and URL_SAFE, so 16 bytes become 22 URL-safe
        // characters with no padding or newline.
        return Base64.encodeToString(bytes, 11);
    }
}
