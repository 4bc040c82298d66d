package unnamed;

/**
 * Notification options collected in Application.onCreate before they are checked and turned into
 * ChimeNotificationOptions. A null field, or a restartBehavior of 0, is unset.
 */
public final class OptionsBean {
    public Integer iconResId;
    public Integer appNameResId;
    public Integer colorResId;
    public Boolean soundEnabled;
    public Boolean vibrationEnabled;
    public Boolean lightsEnabled;
    public Boolean displayRecipientAccountName;
    public String systemTrayActivityClassName;
    public String systemTrayReceiverClassName;
    public String notificationChannelId;
    public int restartBehavior;
    public Integer defaultGroupThreshold;
    public Boolean shouldFilterOldThreads;
}
