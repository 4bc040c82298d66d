/*
 * Describes one remote method as immutable fields filled from an RpcMethodBuilder, and joins
 * service and method names into the full name.
 */
package unnamed;

/** A method of a remote service: its kind, full name and message marshallers. */
public final class RpcMethod {
    public final RpcMethodType type;
    public final String fullMethodName;
    public final boolean sampled;
    public final ProtoMarshallers.Marshaller requestMarshaller;
    public final ProtoMarshallers.Marshaller responseMarshaller;

    /**
     * build calls this only after rejecting a missing type, name or marshaller; sampled stays
     * false unless markSampled was called.
     */
    RpcMethod(RpcMethodBuilder builder) {
        this.type = builder.type;
        this.fullMethodName = builder.fullMethodName;
        this.sampled = builder.sampled;
        this.requestMarshaller = builder.requestMarshaller;
        this.responseMarshaller = builder.responseMarshaller;
    }

    public static RpcMethodBuilder newBuilder() {
        return new RpcMethodBuilder();
    }

    /** "service/method", e.g. "scone.v1.SurveyService/RecordEvent". */
    public static String generateFullMethodName(String serviceName, String methodName) {
        return serviceName + "/" + methodName;
    }
}
