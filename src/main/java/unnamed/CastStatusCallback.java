/*
 * Relays connection lifecycle events to the owning CastSession's eventSink and does nothing for
 * any event when the session has no sink. On connect, any playback controller is reset before the
 * sink is told. Then, if the session has a message channel, a client-info read is issued and its
 * result goes to a SuccessForwarder. Connection failures and disconnects both reach the sink as
 * onFailure with an AudioSink built from the code. A suspension passes its raw code to
 * onSuspended.
 */
package unnamed;

import android.os.RemoteException;

// Connection callbacks that relay events to the session's event sink.
final class CastStatusCallback extends SessionConnectionCallbacks {
    final CastSession owner;

    public CastStatusCallback(CastSession owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onConnected() {
        if (this.owner.eventSink != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                PlaybackController controller = this.owner.playbackController;
                if (controller != null) {
                    controller.reset();
                }
                this.owner.eventSink.onConnected();
            } catch (RemoteException e) {
                SessionEventSink.class.getSimpleName();
            }
            // This read sits outside the try block, so it runs even when notifying the sink threw
            // RemoteException.
            CastSession castSession = this.owner;
            CastClient castClient = castSession.messageChannel;
            // Without a message channel the client-info read is skipped, though the sink has
            // already been told of the connection.
            if (castClient != null) {
                String[] strArr = {"com.google.android.gms.cast.CLIENT_INFO_PLAYBACK_SESSION_NAME"};
                ApiCallBuilder apiWrapper = CastApi.builder();
                // The remote call asks for the single client-info key. The request requires the
                // CLIENT_INFO feature, and applyDefaults runs after these fields are set and
                // before build.
                apiWrapper.remoteCall = new ErrorMapper(strArr, 3);
                apiWrapper.features = new Feature[]{CastFeatures.CLIENT_INFO};
                apiWrapper.methodKey = 8433;
                apiWrapper.applyDefaults();
                CastApi castApi = apiWrapper.build();
                ((CastApiClient) castClient).doRead(castApi).addSuccessListener(new SuccessForwarder(castSession, 4));
            }
        }
    }

    @Override
    public final void onConnectionFailed(int statusCode) {
        SessionEventSink sink = this.owner.eventSink;
        if (sink != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sink.onFailure(new AudioSink(statusCode));
            } catch (RemoteException e) {
                SessionEventSink.class.getSimpleName();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int manufacturerCode) {
        SessionEventSink sink = this.owner.eventSink;
        if (sink != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sink.onSuspended(manufacturerCode);
            } catch (RemoteException e) {
                SessionEventSink.class.getSimpleName();
            }
        }
    }

    @Override
    public final void onDisconnected(int descriptor) {
        // A disconnect is reported to the sink the same way as a connection failure: through
        // onFailure, with the code wrapped in an AudioSink.
        SessionEventSink sink = this.owner.eventSink;
        if (sink != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sink.onFailure(new AudioSink(descriptor));
            } catch (RemoteException e) {
                SessionEventSink.class.getSimpleName();
            }
        }
    }
}
