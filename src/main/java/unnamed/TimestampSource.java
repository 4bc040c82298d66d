package unnamed;

import java.util.Map;

/**
 * Source of the custom startup timestamps, keyed by identifier; the future completes once startup
 * is done.
 */
public interface TimestampSource {
    ObservableFuture<OptionalValue<Map<Integer, Long>>> timestampsFuture();
}
