package unnamed;

/** A provider of the component graph built from one other provider; the type picks what it makes. */
final class SingleSourceFactory implements InstanceProvider {
  private final InstanceProvider source;
  private final int type;

  SingleSourceFactory(InstanceProvider source, int type) {
    this.source = source;
    this.type = type;
  }

  @Override
  public Object get() {
    switch (type) {
      case 2:
        return new RpcStub();
      case 1:
        {
          CategoryHolder holder = new CategoryHolder((byte[]) null);
          holder.value = source.get();
          return holder;
        }
      case 0:
        return new GraphNode("RemoveTargetCallback", source.get());
      default:
        throw new IllegalStateException("Unknown binding " + type);
    }
  }
}
