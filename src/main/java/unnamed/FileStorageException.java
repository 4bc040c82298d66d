package unnamed;

import java.io.IOException;

/** A file URI the file storage cannot serve: an unknown backend or transform, or a bad move. */
public class FileStorageException extends IOException {
    public FileStorageException(String message) {
        super(message);
    }
}
