package unnamed;

import android.os.Bundle;

/** Asks the wallet service for a client token, with the theme of the screens it may show. */
public final class ClientTokenRequest {
    /** 1 light, 2 dark, 3 as the system. */
    public int theme;
    /** The colours of a custom theme; empty keeps the theme's own. */
    public Bundle customTheme = new Bundle();
}
