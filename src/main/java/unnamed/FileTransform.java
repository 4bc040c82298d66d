package unnamed;

/** A change applied to a file's bytes on their way in and out, such as compression. */
public interface FileTransform {
    /** The name URIs list the transform under; an empty name is not registered. */
    String name();

    /** The file name as stored once this transform applies to a file stored as name. */
    String encodeName(String name);
}
