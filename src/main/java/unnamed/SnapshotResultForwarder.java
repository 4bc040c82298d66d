package unnamed;

import io.flutter.plugin.common.MethodChannel.Result;

/**
 * Sends a snapshot back to Flutter as a map.
 */
public final class SnapshotResultForwarder implements SnapshotListener {
    public final Result result;

    /**
     * Answers the call with the snapshot map and commits nothing. Used by
     * registerSyncWithoutCommitting.
     */
    @Override
    public final void onSnapshot(ConfigSnapshot snapshot) {
        this.result.success(PhenotypePlugin.toFlutterMap(snapshot));
    }

    public SnapshotResultForwarder(Result result) {
        this.result = result;
    }
}
