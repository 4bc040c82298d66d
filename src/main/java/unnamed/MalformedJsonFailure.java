package unnamed;

import java.io.IOException;

/** Thrown by JsonTokenReader when the text is not well-formed JSON. */
public final class MalformedJsonFailure extends IOException {
    public MalformedJsonFailure(String message) {
        super(message);
    }
}
