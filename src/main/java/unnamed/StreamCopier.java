package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies streams. Neither method closes a stream.
 */
public final class StreamCopier {
  private StreamCopier() {}

  /** Copies everything from in to out and returns the number of bytes copied. */
  public static long copy(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    long total = 0;
    int read;
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
      total += read;
    }
    return total;
  }

  /** Reads in to its end. */
  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(in, out);
    return out.toByteArray();
  }

  /**
   * A stream that ends after 1 MiB and one byte of in, so that a reader can tell a stream longer
   * than 1 MiB without reading all of it.
   */
  public static InputStream limit(InputStream in) {
    return new FilterInputStream(in) {
      private long left = 1048576 + 1;

      @Override
      public int read() throws IOException {
        if (left == 0) {
          return -1;
        }
        int b = super.read();
        if (b != -1) {
          left--;
        }
        return b;
      }

      @Override
      public int read(byte[] buffer, int offset, int length) throws IOException {
        if (left == 0) {
          return -1;
        }
        int read = super.read(buffer, offset, (int) Math.min(length, left));
        if (read > 0) {
          left -= read;
        }
        return read;
      }

      @Override
      public long skip(long n) throws IOException {
        long skipped = super.skip(Math.min(n, left));
        left -= skipped;
        return skipped;
      }

      @Override
      public int available() throws IOException {
        return (int) Math.min(super.available(), left);
      }
    };
  }
}
