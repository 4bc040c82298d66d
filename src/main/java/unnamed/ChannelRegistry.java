package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The accounts the notification library delivers to, each with its registration status, kept in
 * the library's preferences so they outlive the process. The channel id is the account name.
 */
public final class ChannelRegistry {
    private static final String PREFIX = "status_";
    private final SharedPreferences preferences;

    public ChannelRegistry(Context context) {
        this.preferences = context.getSharedPreferences("notification_accounts", Context.MODE_PRIVATE);
    }

    /** Every known account, sorted by name. */
    public synchronized List<Channel> getChannels() {
        Map<String, Channel> channels = new TreeMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(PREFIX)) {
                String accountName = entry.getKey().substring(PREFIX.length());
                channels.put(accountName, channel(accountName, (String) entry.getValue()));
            }
        }
        return new ArrayList<>(channels.values());
    }

    /** The account's channel; null for an account the library does not know. */
    public synchronized Channel get(String accountName) {
        String status = preferences.getString(PREFIX + accountName, null);
        return status == null ? null : channel(accountName, status);
    }

    /** The account's channel, added as unregistered when it is new. */
    public synchronized Channel getOrCreate(String accountName) {
        Channel channel = get(accountName);
        if (channel == null) {
            setStatus(accountName, RegistrationStatus.UNREGISTERED);
            channel = get(accountName);
        }
        return channel;
    }

    public synchronized void setStatus(String accountName, RegistrationStatus status) {
        preferences.edit().putString(PREFIX + accountName, status.name()).commit();
    }

    public synchronized void remove(String accountName) {
        preferences.edit().remove(PREFIX + accountName).commit();
    }

    private static Channel channel(String accountName, String status) {
        return new Channel(accountName, accountName, RegistrationStatus.valueOf(status));
    }
}
