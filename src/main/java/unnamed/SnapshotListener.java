/*
 * Receives the ConfigSnapshot produced by a sync or snapshot fetch.
 */
package unnamed;

interface SnapshotListener {
    void onSnapshot(ConfigSnapshot snapshot);
}
