package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Gives the cast framework its options. The application names its implementation in the manifest
 * meta-data CastSessionManager reads; the framework makes one instance and asks it once.
 */
public interface CastOptionsSource {
  LaunchOptions getCastOptions(Context context);

  /** Providers of sessions other than cast sessions; null or empty for none. */
  List<SessionSource> getAdditionalSessionProviders(Context context);
}
