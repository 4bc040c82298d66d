package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks routes by the control categories they support: a route matches when it supports any of
 * the filter's categories.
 */
public final class RouteFilter {
  public final List<String> categories;

  public RouteFilter(List<String> categories) {
    this.categories = Collections.unmodifiableList(new ArrayList<>(categories));
  }
}
