package unnamed;

import java.util.Collections;
import java.util.Set;

/** The provider of an empty set binding: no element was contributed to it. */
final class EmptySetFactory {
  static final FixedInstanceProvider<Set<Object>> EMPTY =
      FixedInstanceProvider.of(Collections.emptySet());

  private EmptySetFactory() {}
}
