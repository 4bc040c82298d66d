package unnamed;

import java.io.IOException;

/** Thrown when bytes are not a valid encoding of the message being parsed. */
public class InvalidProtocolBufferException extends IOException {
    /** Set when the failure came from the underlying input rather than from the bytes read. */
    public boolean wasThrownFromInputStream;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
