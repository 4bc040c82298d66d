package unnamed;

/** Picks the connection each new call of a channel goes on. */
public interface Picker {
}
