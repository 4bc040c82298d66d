/*
 * Stores seven notification settings as given, with no checks.
 */
package unnamed;

/** How push notifications are shown: icon, app name, color, system tray entry points and channel. */
public final class ChimeNotificationOptions {
    /**
     * The three resource ids are boxed, so each may be null; restartBehavior is a plain int and
     * cannot be unset.
     */
    public final Integer iconResId;
    public final Integer appNameResId;
    public final Integer colorResId;
    /**
     * Class names are kept as plain strings; nothing here checks that they name existing classes.
     */
    public final String systemTrayActivityClassName;
    public final String systemTrayReceiverClassName;
    public final String notificationChannelId;
    public final int restartBehavior;

    public ChimeNotificationOptions(Integer iconResId, Integer appNameResId, Integer colorResId,
            String systemTrayActivityClassName, String systemTrayReceiverClassName,
            String notificationChannelId, int restartBehavior) {
        this.iconResId = iconResId;
        this.appNameResId = appNameResId;
        this.colorResId = colorResId;
        this.systemTrayActivityClassName = systemTrayActivityClassName;
        this.systemTrayReceiverClassName = systemTrayReceiverClassName;
        this.notificationChannelId = notificationChannelId;
        this.restartBehavior = restartBehavior;
    }
}
