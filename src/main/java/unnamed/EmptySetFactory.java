package unnamed;

import java.util.Collections;

/** The provider of an empty set binding: no element was contributed to it. */
final class EmptySetFactory {
  static final FixedInstanceProvider EMPTY =
      FixedInstanceProvider.of(Collections.emptySet());

  private EmptySetFactory() {}
}
