package unnamed;

/** A view the user may swipe away: the root view of a transient bottom bar. */
public interface SwipeableView {}
