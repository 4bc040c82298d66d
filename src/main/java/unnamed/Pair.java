/*
 * Holds two values in public final fields. Equality and hash go through Objects.equals and
 * Objects.hash, so either value may be null.
 */
package unnamed;

import java.util.Objects;

/** Two values kept together; equal when both values are equal. */
public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        // Type arguments are erased at run time, so only the two values decide equality.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}
