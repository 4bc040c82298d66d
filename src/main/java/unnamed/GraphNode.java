package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A node of the component graph that only carries its inputs on to the nodes built from it; no
 * caller reads anything else from it.
 */
final class GraphNode {
  final String role;
  final List<Object> inputs;

  GraphNode(String role, Object... inputs) {
    this.role = role;
    this.inputs = Arrays.asList(inputs);
  }

  @Override
  public String toString() {
    return "GraphNode{" + role + "}";
  }
}
