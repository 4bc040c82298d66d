package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Told what happens on a remote call: its headers, each message, and its close. */
public interface CallSupport {
    void onHeaders(RpcHeaders headers);

    void onMessage(Object message);

    void onClose(RpcStatus status, RpcHeaders trailers);

    /** Credentials sending the context's token as a bearer "authorization" header. */
    static CallCredentials credentialsFor(final AuthContext auth) {
        return () -> {
            Map<String, List<String>> headers = new HashMap<>();
            List<String> value = new ArrayList<>();
            value.add("Bearer " + auth.token);
            headers.put("authorization", Collections.unmodifiableList(value));
            return headers;
        };
    }
}
