package unnamed;

/** A connection to a remote service on which calls are made. */
public interface RpcChannel {
    /** One call: started with its listener and headers, then fed its messages. */
    interface Call {
        void start(CallSupport listener, RpcHeaders headers);

        void request(int count);

        void sendMessage(Object message);

        void halfClose();
    }

    /** A new call of the method, authorized by the credentials when they are not null. */
    Call newCall(RpcMethod method, CallCredentials callOptions);
}
