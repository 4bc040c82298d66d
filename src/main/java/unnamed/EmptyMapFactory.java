package unnamed;

import java.util.Collections;

/** The provider of an empty map binding: no entry was contributed to it. */
final class EmptyMapFactory {
  static final FixedInstanceProvider EMPTY =
      FixedInstanceProvider.of(Collections.emptyMap());

  private EmptyMapFactory() {}
}
