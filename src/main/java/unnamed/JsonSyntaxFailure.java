package unnamed;

/** A JSON document that is not well formed, or whose values do not fit the requested type. */
public final class JsonSyntaxFailure extends JsonFailure {
    public JsonSyntaxFailure(String message) {
        super(message);
    }

    public JsonSyntaxFailure(Throwable cause) {
        super(cause);
    }
}
