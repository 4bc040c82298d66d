package unnamed;

import java.util.Set;

/**
 * What the host app sends along with each account's registration with the notification server:
 * the account's device payload and selection tokens, and the app's locale.
 */
public interface DevicePayloadProvider {
  /** Null when the host app gave none for the account. */
  AnyPayload getDevicePayload(String accountName);

  /** Empty when the host app gave none for the account. */
  Set<String> getSelectionTokens(String accountName);

  /** A language tag such as "fr-FR"; null until the host app sets one. */
  String getAppLocale();
}
