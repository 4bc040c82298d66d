package unnamed;

import android.accounts.Account;

/** Builds WalletOptions: production and the light theme unless set otherwise. */
public final class WalletOptionsBuilder {
    public int environment = 1;
    public int theme = 1;
    public Account account;

    /** The argument only picks this constructor. */
    public WalletOptionsBuilder(byte[] unused) {}

    public final WalletOptionsBuilder setEnvironment(int environment) {
        if (environment != 0 && environment != 1 && environment != 3) {
            throw new IllegalArgumentException(String.format("Invalid environment value %d", environment));
        }
        this.environment = environment;
        return this;
    }

    public final WalletOptions build() {
        return new WalletOptions(environment, theme, account);
    }
}
