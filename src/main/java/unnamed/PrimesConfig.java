/*
 * Carries the plugin's monitoring settings: a log source name and a URL sanitization flag that
 * both constructors set to false. Equality and hashing look only at logSource, so two configs that
 * differ only in the flag compare equal and hash alike.
 */
package unnamed;

public final class PrimesConfig {
    public boolean enableUrlAutoSanitization;
    public String logSource;

    public PrimesConfig() {
        this.enableUrlAutoSanitization = false;
    }

    public PrimesConfig(String logSource) {
        this.enableUrlAutoSanitization = false;
        this.logSource = logSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PrimesConfig) {
                PrimesConfig otherConfig = (PrimesConfig) other;
                boolean otherSanitization = otherConfig.enableUrlAutoSanitization;
                String ownLogSource = this.logSource;
                String otherLogSource = otherConfig.logSource;
                if (ownLogSource == null) {
                    return otherLogSource == null;
                } else {
                    return ownLogSource.equals(otherLogSource);
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String logSource = this.logSource;
        // The hash is the log source's hash (0 for null) XOR a fixed constant, times 1000003; it
        // depends on logSource alone so it stays consistent with equals.
        return ((logSource == null ? 0 : logSource.hashCode()) ^ 0xfc7eb885) * 1000003;
    }

    @Override
    public final String toString() {
        String logSource = this.logSource;
        // String.valueOf turns a null log source into "null", and that text's length sizes the
        // builder; the printed flags and account provider are fixed text, not read from fields.
        int length = String.valueOf(logSource).length();
        return new StringBuilder(length + 115)
                .append("PrimesConfig{enableUrlAutoSanitization=false, enableStartupTimestampLogger=").append(false)
                .append(", logSource=").append(logSource).append(", accountProvider=null}").toString();
    }
}
