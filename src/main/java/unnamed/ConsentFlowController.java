/*
 * Holds what a consent flow needs: the event reporter, API client, lazy tokens, completion value,
 * navigator and lifecycle, all stored as given by its package-private constructor. The byte array
 * is kept without copying.
 */
package unnamed;

/** Leads the user through a consent flow. */
public final class ConsentFlowController {
  final EventReporter eventReporter;
  final ApiClient apiClient;
  final LazyValue authTokens;
  final LazyValue onDone;
  final InstanceProvider navigator;
  final LifecycleSource lifecycle;
  final byte[] unused;

  ConsentFlowController(EventReporter eventReporter, ApiClient apiClient, LazyValue authTokens, LazyValue onDone, InstanceProvider navigator, LifecycleSource lifecycle, byte[] unused) {
    this.eventReporter = eventReporter;
    this.apiClient = apiClient;
    this.authTokens = authTokens;
    this.onDone = onDone;
    this.navigator = navigator;
    this.lifecycle = lifecycle;
    this.unused = unused;
  }
}
