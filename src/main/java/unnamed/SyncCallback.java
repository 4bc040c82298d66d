/*
 * Receives the parts of a sync one method at a time: a start signal, accounts, settings, channels,
 * items, timestamps and item types.
 */
package unnamed;

import java.util.List;

public interface SyncCallback {
  void onStart();
  void onAccount(String account);
  void onSettings(SyncSettings settings);
  void onSettingsList(List<SyncSettings> settings);
  void onChannel(Channel channelInfo);
  void onItem(SyncItem item);
  void onItems(List<SyncItem> items);
  void onTimestamp(long timestamp);
  void onItemTypes(List<SyncItemType> itemTypes);
}
