/*
 * Keeps the context, the optional interceptor and the event reporter it is built with in
 * package-visible final fields.
 */
package unnamed;

import android.content.Context;

/** Handles payloads of the first version. */
public final class PayloadHandlerV1 implements PayloadHandler {
  final Context context;
  final OptionalValue interceptor;
  final EventReporter eventReporter;

  PayloadHandlerV1(Context context, OptionalValue interceptor, EventReporter eventReporter) {
    this.context = context;
    this.interceptor = interceptor;
    this.eventReporter = eventReporter;
  }
}
