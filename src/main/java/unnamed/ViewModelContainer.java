package unnamed;

/**
 * The view models of one owner; the code here only passes the container on.
 */
public final class ViewModelContainer {
}
