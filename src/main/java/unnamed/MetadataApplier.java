package unnamed;

import java.util.List;
import java.util.Map;

/** Applies a call's credential headers, or fails the call through failureListener. */
public abstract class MetadataApplier {
    /** Told when the headers could not be had. */
    public final MetadataFailureListener failureListener;

    protected MetadataApplier(MetadataFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    /** Applies the headers to the call. */
    public abstract void apply(Map<String, List<String>> headers);
}
