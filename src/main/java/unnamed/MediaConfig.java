/*
 * Exposes whether the media feature is enabled and its settings. supportedVersions is an
 * implicitly static, shared and modifiable list holding 1 and 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface MediaConfig {

  boolean isEnabled();

  MediaSettings getSettings();

  List<Integer> supportedVersions =
      new ArrayList<>(Arrays.asList(Integer.valueOf(1), Integer.valueOf(2)));

}
