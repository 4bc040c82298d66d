/*
 * Extends BaseClient without adding any methods of its own.
 */
package unnamed;

public interface SignInInternalClient extends BaseClient { }
