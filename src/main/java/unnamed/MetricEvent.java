package unnamed;

/**
 * The name of a metric, one of the labels registered as free of personal data.
 */
public final class MetricEvent {
    public final String name;

    public MetricEvent(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MetricEvent && ((MetricEvent) other).name.equals(name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
