/*
 * ApiOptions type that SignInInternalClientBuilder expects as its options argument.
 */
package unnamed;

public final class SignInOptions implements ApiOptions {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
