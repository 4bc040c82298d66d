package unnamed;

import java.util.Objects;

/**
 * What a cast connection knows of the receiver app running on the device. Equal when the app ids
 * are equal.
 */
public final class AppMetadata {
  public final String applicationId;

  public AppMetadata(String applicationId) {
    this.applicationId = applicationId;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AppMetadata
        && Objects.equals(applicationId, ((AppMetadata) other).applicationId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(applicationId);
  }
}
