/*
 * Holds one ServiceRegistry for the process, created when the class loads.
 */
package unnamed;

public final class SharedServices {
    /**
     * volatile makes a replacement registry visible to other threads.
     */
    public static volatile ServiceRegistry instance = new ServiceRegistry();
}
