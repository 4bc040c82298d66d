package unnamed;

/**
 * Makes sessions of another kind than cast sessions, for routes of its own category. The cast
 * framework makes cast sessions itself; an options provider may name further sources.
 */
public abstract class SessionSource {}
