/*
 * Keeps the system tray manager, the optional interceptor and the event reporter it is built with
 * in package-visible final fields.
 */
package unnamed;

/** Handles payloads of the second version. */
public final class PayloadHandlerV2 implements PayloadHandler {
  final SystemTrayManager systemTrayManager;
  final OptionalValue interceptor;
  final EventReporter eventReporter;

  PayloadHandlerV2(SystemTrayManager systemTrayManager, OptionalValue interceptor, EventReporter eventReporter) {
    this.systemTrayManager = systemTrayManager;
    this.interceptor = interceptor;
    this.eventReporter = eventReporter;
  }
}
