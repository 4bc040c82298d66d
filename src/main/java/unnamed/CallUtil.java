package unnamed;

/** Makes unary remote calls. */
public final class CallUtil {
    private CallUtil() {}

    /**
     * Sends the request on the call and returns the future of its one response. A close without
     * a response, or with a status other than OK, fails the future with an exception naming the
     * status.
     */
    public static ObservableFuture futureUnaryCall(RpcChannel.Call call, Object request) {
        final Task<Object> response = Task.create();
        call.start(new CallSupport() {
            private Object message;

            @Override
            public void onHeaders(RpcHeaders headers) {}

            @Override
            public void onMessage(Object message) {
                this.message = message;
            }

            @Override
            public void onClose(RpcStatus status, RpcHeaders trailers) {
                if (!status.isOk()) {
                    response.setException(new IllegalStateException(status.toString()));
                } else if (message == null) {
                    response.setException(new IllegalStateException("No value received for unary call"));
                } else {
                    response.complete(message);
                }
            }
        }, new RpcHeaders());
        call.request(2);
        call.sendMessage(request);
        call.halfClose();
        return response;
    }
}
