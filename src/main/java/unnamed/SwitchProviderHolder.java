/*
 * Holds one shared SwitchProvider, created once when this class loads.
 */
package unnamed;

public final class SwitchProviderHolder {
    public static final SwitchProvider shared = new SwitchProvider(2);
}
