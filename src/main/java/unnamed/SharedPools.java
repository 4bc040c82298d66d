/*
 * Holds one shared SwitchProvider, built with 9, as a static constant.
 */
package unnamed;

public final class SharedPools {
    public static final SwitchProvider POOL = new SwitchProvider(9);
}
