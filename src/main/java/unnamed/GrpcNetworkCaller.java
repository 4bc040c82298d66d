package unnamed;

import java.io.IOException;

/**
 * Calls the survey service. This app has no remote-call transport, so no channel is made and
 * every request reports that.
 */
public final class GrpcNetworkCaller {
    private final AuthContext authContext;

    /** authContext is null for anonymous calls. */
    public GrpcNetworkCaller(AuthContext authContext) {
        this.authContext = authContext;
    }

    public AuthContext getAuthContext() {
        return authContext;
    }

    /** The channel calls are made on; null, as no transport exists. */
    public RpcChannel getChannel(AuthContext auth) {
        return null;
    }

    public void send(SurveyRequest request, ResponseListener listener) {
        if (getChannel(getAuthContext()) == null) {
            listener.onFailure(new IOException("Could not get channel for survey request."));
        }
    }
}
