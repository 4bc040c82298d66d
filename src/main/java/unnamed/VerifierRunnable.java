package unnamed;

/**
 * Runs a package verifier, on the thread the runnable is given to.
 */
public final class VerifierRunnable implements Runnable {
    private final PackageVerifier verifier;
    private final int kind;

    public VerifierRunnable(PackageVerifier verifier, int kind) {
        this.verifier = verifier;
        this.kind = kind;
    }

    @Override
    public final void run() {
        verifier.verify();
    }
}
