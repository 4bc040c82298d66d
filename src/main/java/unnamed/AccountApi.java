package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the accounts the library delivers to in step with the accounts Dart registers, and finds
 * them by name.
 */
public final class AccountApi implements AccountResolver {
  private final DeviceRegistrar registrar;

  AccountApi(DeviceRegistrar registrar) {
    this.registrar = registrar;
  }

  /** The registered account of the name; throws when the library does not know it. */
  @Override
  public ResolvedAccount resolve(String accountName) throws AccountLookupException {
    if (accountName == null || registrar.registry.get(accountName) == null) {
      throw new AccountLookupException("Unknown account: " + accountName);
    }
    return new ResolvedAccount(accountName);
  }

  /** Registers the listed accounts and unregisters the known accounts no longer listed. */
  public void syncAccounts(List<String> accountNames) {
    Set<String> listed = new HashSet<>(accountNames);
    for (Channel channel : new ArrayList<>(registrar.registry.getChannels())) {
      if (!listed.contains(channel.accountName)) {
        registrar.updateRegistration(channel.accountName, false, RegistrationReason.COLLABORATOR_API_CALL);
      }
    }
    for (String accountName : accountNames) {
      registrar.updateRegistration(accountName, true, RegistrationReason.COLLABORATOR_API_CALL);
    }
  }
}
