package unnamed;

/** The client of the survey service. */
public final class SurveyStub extends StubBase {
    public SurveyStub(RpcChannel channel, CallCredentials callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected StubBase build(RpcChannel channel, CallCredentials callOptions) {
        return new SurveyStub(channel, callOptions);
    }
}
