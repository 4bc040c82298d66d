package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The activity's client of the assistant app-integration service: its session, its connector and
 * the app flow events recorded for the assistant.
 */
public final class AssistantService {
    private static final String TAG = "AssistantIntegClient";

    /** The context the assistant configuration is read with. */
    public final Context configSource;
    public final String sessionId = UUID.randomUUID().toString();
    public final AssistantConnector connector = new AssistantConnector();
    public final AssistantSession session;
    public final List<AppFlowEvent> appFlowEvents = new ArrayList<>();
    /** Runs the client's queued work on the main thread. */
    public final AssistantHandler handler;
    /** The voice plate mode the app set last; 0 until it sets one. */
    public int voicePlateMode;
    /** The voice plate state not yet sent to the assistant, or null once it was sent. */
    public MessageBuilder pendingParams;
    /** The disconnect from the service waiting to run, or null. */
    public Runnable disconnectTask;

    public AssistantService(Activity activity) {
        this.configSource = activity.getApplicationContext();
        this.session = new AssistantSession(configSource, sessionId, this, new ConnectorOptions());
        this.handler = new AssistantHandler(this, Looper.getMainLooper());
    }

    /** Traces a call of the client's API. */
    public static void checkCall(String method) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "#" + method + "()");
        }
    }

    /** Throws IllegalStateException while there is no open connection to send on. */
    public void ensureReady() {
        if (connector.connection == null) {
            throw new IllegalStateException("The connection to the assistant is not ready.");
        }
    }

    /** Drops the connection state, so the next connect binds to the service again. */
    public void reconnect() {
        checkCall("reconnect");
        Connection connection = connector.connection;
        if (connection != null) {
            connection.reset();
        }
        connector.connection = null;
        connector.connectionFuture = null;
        session.setConnectionState(AssistantSession.STATE_DISCONNECTED);
    }

    /** Sends the built request over the open connection. */
    public void sendCommand(MessageBuilder requestBuilder) throws RemoteException {
        ensureReady();
        connector.connection.sendMessage((DataRequest) requestBuilder.build());
    }

    /** The builder of the state to send next: the pending one, begun anew when none is pending. */
    public MessageBuilder newStateBuilder() {
        if (pendingParams == null) {
            pendingParams = VoicePlateState.defaultInstance.createBuilder();
        }
        return pendingParams;
    }

    /** The state to send: the pending one, or the default state when none is pending. */
    public VoicePlateState currentParams() {
        MessageBuilder pending = pendingParams;
        return pending == null ? VoicePlateState.defaultInstance : (VoicePlateState) pending.build();
    }

    /** The request that sends the voice plate state. */
    public VoicePlateRequest buildRequest(VoicePlateState params) {
        return new VoicePlateRequest(params);
    }

    /** Sends the request's voice plate state over the open connection, as a command of its own. */
    public void send(VoicePlateRequest request) throws RemoteException {
        ensureReady();
        MessageBuilder builder = DataRequest.DEFAULT_INSTANCE.createBuilder();
        DataRequest command = (DataRequest) builder.instance;
        command.voicePlateParams = request.params;
        command.presenceBits |= 2;
        connector.connection.sendMessage((DataRequest) builder.build());
    }

    /** The parameters of a new connect: none are set by this app. */
    public ConnectionParams createParams() {
        return ConnectionParams.DEFAULT_INSTANCE;
    }

    /** A builder holding a copy of params, to change before the connect. */
    public MessageBuilder toBuilder(ConnectionParams params) {
        return ConnectionParams.DEFAULT_INSTANCE.createBuilder().mergeFrom(params);
    }
}
