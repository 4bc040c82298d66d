package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a repeated enum field: each stored number is shown converted by the
 * converter, so numbers the converter does not know show as its fallback constant.
 */
public final class EnumListAdapter<F, T> extends AbstractList<T> {
  private final List<F> numbers;
  private final Transformer<F, T> converter;

  public EnumListAdapter(List<F> numbers, Transformer<F, T> converter) {
    this.numbers = numbers;
    this.converter = converter;
  }

  @Override
  public T get(int index) {
    return converter.apply(numbers.get(index));
  }

  @Override
  public int size() {
    return numbers.size();
  }
}
