package unnamed;

/** The client of the survey service. */
public final class SurveyStub extends StubBase {
    /** The descriptors of the service's calls, each built once on first use. */
    public static volatile RpcMethod recordEventMethod;
    public static volatile RpcMethod recordEventAnonymousMethod;

    /** A stub on the channel whose calls carry no credentials. */
    public static SurveyStub newStub(RpcChannel channel) {
        return new SurveyStub(channel, null);
    }

    public SurveyStub(RpcChannel channel, CallCredentials callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected StubBase build(RpcChannel channel, CallCredentials callOptions) {
        return new SurveyStub(channel, callOptions);
    }
}
