/*
 * Applies channel events to a shared FirebaseComponentHolder and fans them out to its
 * ConnectionListeners. getRequestKind maps the event type, 0 counts as 1, and the switch uses that
 * kind minus 1. Case 1 adds the pointerId to the holder's store and calls onChannelState, and case
 * 2 removes it and calls onAudioState. Cases 5 and 7 pass the whole event to onSignal, and all
 * other kinds are ignored.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Collection;
import java.util.Set;

public final class ListenerRegistryHandler implements BasicMessageChannel.MessageHandler {
    public final FirebaseComponentHolder registry;

    /**
     * The two byte arrays are accepted but not stored.
     */
    public ListenerRegistryHandler(FirebaseComponentHolder registry, byte[] unusedFirst, byte[] unusedSecond) {
        super();
        this.registry = registry;
    }

    @Override
    final public void onMessage(final Object message, final BasicMessageChannel.Reply reply) {
        FirebaseComponentHolder registry = this.registry;
        ListenerEvent event = (ListenerEvent) message;
        int eventKind = event.type;
        int requestKind = PermissionModeResolver.getRequestKind(eventKind);
        if (requestKind == 0) {
            requestKind = 1;
        }

        switch (requestKind - 1) {
            case 1: {
                int id = event.pointerId;
                Set listeners;
                // The store update and the read of registry.owner happen under the holder's lock,
                // and the listeners are called only after the lock is released.
                synchronized (registry) {
                    ((Set) registry.store).add(id);
                    listeners = EnumSetFactory.copyToSet((Collection) registry.owner);
                }

                for (ConnectionListener listener : (Set<ConnectionListener>) listeners) {
                    listener.onChannelState(id);
                }
                break;
            }
            case 2: {
                int id = event.pointerId;
                Set listeners;
                synchronized (registry) {
                    ((Set) registry.store).remove(id);
                    listeners = EnumSetFactory.copyToSet((Collection) registry.owner);
                }

                for (ConnectionListener audioListener : (Set<ConnectionListener>) listeners) {
                    audioListener.onAudioState(id);
                }
                break;
            }
            case 5:
            case 7: {
                Set listeners;
                synchronized (registry) {
                    listeners = EnumSetFactory.copyToSet((Collection) registry.owner);
                }

                for (ConnectionListener signalListener : (Set<ConnectionListener>) listeners) {
                    signalListener.onSignal(event);
                }
                break;
            }
            default:
                break;
        }
    }
}
