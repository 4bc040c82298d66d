package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/** Builds GoogleSignInOptions from a base set of options; each scope is asked for once. */
public final class SignInOptionsBuilder {
    public final Set<Scope> requestedScopes = new LinkedHashSet<>();
    /** The domain the account must belong to; null for any. */
    public String accountDomain;
    private final GoogleSignInOptions base;

    public SignInOptionsBuilder(GoogleSignInOptions base) {
        this.base = base;
        requestedScopes.addAll(base.scopes);
    }

    public final SignInOptionsBuilder requestScope(Scope scope) {
        requestedScopes.add(scope);
        return this;
    }

    public final GoogleSignInOptions build() {
        return new GoogleSignInOptions(new ArrayList<>(requestedScopes), base.account);
    }
}
