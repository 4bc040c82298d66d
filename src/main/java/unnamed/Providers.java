/*
 * Shares one SwitchProvider of type 0, whose get() returns a new SetPreferenceCallback.
 */
package unnamed;

public final class Providers {
  public static final SwitchProvider factory = new SwitchProvider(0);
}
