package unnamed;

import android.content.Context;

/** A session with the assistant app-integration service and its connection state. */
public final class AssistantSession {
    /** Not connected. */
    public static final int STATE_DISCONNECTED = 0;
    /** Connected: requests may be sent. */
    public static final int STATE_CONNECTED = 3;

    public final Context context;
    public final String sessionId;
    public final AssistantService service;
    public final ConnectorOptions options;
    /** Told of session events; cleared when the activity stops. */
    public Object callback;
    /** The app flow event type recorded with the next request, 0 for none. */
    public int appFlowEvent;
    /** The connect asked for last, kept until it is made. */
    public AssistantConnectRequest pendingRequest;
    /** The session's settings, which the app may replace. */
    public final ValueHolder settings = new ValueHolder();
    private int connectionState = STATE_DISCONNECTED;

    public AssistantSession(Context context, String sessionId, AssistantService service, ConnectorOptions options) {
        this.context = context;
        this.sessionId = sessionId;
        this.service = service;
        this.options = options;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == STATE_CONNECTED;
    }
}
