package unnamed;

/** Collects the parts of an RpcMethod; every part must be set before build. */
public final class RpcMethodBuilder {
    public RpcMethodType type;
    public String fullMethodName;
    public ProtoMarshallers.Marshaller requestMarshaller;
    public ProtoMarshallers.Marshaller responseMarshaller;
    boolean sampled;

    RpcMethodBuilder() {}

    /** Marks the method's calls for tracing. */
    public void markSampled() {
        sampled = true;
    }

    public RpcMethod build() {
        if (type == null || fullMethodName == null || requestMarshaller == null || responseMarshaller == null) {
            throw new IllegalStateException("RpcMethod is missing a part");
        }
        return new RpcMethod(this);
    }
}
