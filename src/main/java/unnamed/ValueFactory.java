package unnamed;

/**
 * A provider that makes its value itself instead of taking it from a holder.
 */
public interface ValueFactory extends InstanceProvider {
}
