package unnamed;

import java.util.List;

/** A fixed list of default strings, used when nothing is stored. */
public final class ListHolder {
    public final List<String> values;

    public ListHolder(List<String> values) {
        this.values = values;
    }
}
