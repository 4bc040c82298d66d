package unnamed;

import java.util.Collections;
import java.util.Map;

/** The provider of an empty map binding: no entry was contributed to it. */
final class EmptyMapFactory {
  static final FixedInstanceProvider<Map<Object, Object>> EMPTY =
      FixedInstanceProvider.of(Collections.emptyMap());

  private EmptyMapFactory() {}
}
