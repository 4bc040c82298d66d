package unnamed;

/** Settings a component holder reads, kept beside their listener or loader. */
public interface Settings {
}
