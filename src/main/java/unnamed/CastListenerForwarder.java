/*
 * Relays cast status events to every listener registered on the owning CastSession. Each event
 * iterates over a fresh HashSet copy of owner.listeners, so the live collection can change inside
 * a callback without disturbing the loop. For an application disconnect, the session first ends
 * and cleans up, and only then are listeners told.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

// Forwards cast status notifications to the session's registered listeners.
final class CastListenerForwarder extends CastEventListener {
    final CastSession owner;

    public CastListenerForwarder(CastSession owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onInputStateChanged(int descriptor) {
        // The copy fixes the listener set when the event arrives. A listener removed by a callback
        // is still called this round, and one added is first called on the next event. HashSet
        // order means there is no fixed call order, and duplicate entries collapse to one call.
        Iterator fdKeys = new HashSet<>(owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onInputStateChanged(descriptor);
        }
    }

    @Override
    public final void onApplicationDisconnected(int statusCode) {
        // The session ends and is cleaned up with the same status code before any listener hears
        // of the disconnect, so listeners observe the state after cleanup.
        this.owner.onSessionEnded(statusCode);
        this.owner.cleanUp(statusCode);
        Iterator fdKeys = new HashSet<>(this.owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onApplicationDisconnected(statusCode);
        }
    }

    @Override
    public final void onMetadataChanged(AppMetadata status) {
        Iterator fdKeys = new HashSet<>(this.owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onMetadataChanged(status);
        }
    }

    @Override
    public final void onStatusChanged() {
        Iterator fdKeys = new HashSet<>(this.owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onStatusChanged();
        }
    }

    @Override
    public final void onStandbyStateChanged(int i) {
        Iterator fdKeys = new HashSet<>(this.owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onStandbyStateChanged(i);
        }
    }

    @Override
    public final void onVolumeChanged() {
        Iterator fdKeys = new HashSet<>(this.owner.listeners).iterator();
        while (fdKeys.hasNext()) {
            ((CastEventListener) fdKeys.next()).onVolumeChanged();
        }
    }
}
