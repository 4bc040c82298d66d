package unnamed;

/**
 * How a file is opened for writing; without APPEND it is written from the start.
 */
public enum FileWriteMode {
    APPEND
}
