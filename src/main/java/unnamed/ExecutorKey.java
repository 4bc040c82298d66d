package unnamed;

import java.util.Map;

/**
 * A named key with its properties, as ExecutorHolder.buildKey makes it. Equal when name and
 * properties are equal.
 */
public final class ExecutorKey {
  public final String name;
  public final Map properties;

  public ExecutorKey(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ExecutorKey)) {
      return false;
    }
    ExecutorKey key = (ExecutorKey) other;
    return name.equals(key.name) && properties.equals(key.properties);
  }

  @Override
  public final int hashCode() {
    return (name.hashCode() ^ 1000003) * 1000003 ^ properties.hashCode();
  }

  @Override
  public final String toString() {
    return "ExecutorKey{name=" + name + ", properties=" + properties.values() + "}";
  }
}
