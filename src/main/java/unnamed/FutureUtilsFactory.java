package unnamed;

/**
 * The host app's executor when it supplied one, else one on the library's own thread pool. Each
 * get() makes a new FutureUtils; the scoped provider around it keeps the first.
 */
final class FutureUtilsFactory implements InstanceProvider<FutureUtils> {
  private final InstanceProvider<OptionalValue<FutureUtils>> hostProvided;

  FutureUtilsFactory(InstanceProvider<OptionalValue<FutureUtils>> hostProvided) {
    this.hostProvided = hostProvided;
  }

  @Override
  public FutureUtils get() {
    OptionalValue<FutureUtils> host = hostProvided.get();
    if (host.isPresent()) {
      return host.get();
    }
    return new FutureUtils(FutureUtils.listeningDecorator(SwitchProvider.createThreadPool()));
  }
}
