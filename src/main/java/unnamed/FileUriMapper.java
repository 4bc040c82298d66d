/*
 * Converts between a Uri and a File in both directions.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

interface FileUriMapper {
    File toFile(Uri uri);
    Uri toUri(File file);
}
