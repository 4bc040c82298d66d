/*
 * Carries the values that configure the library: a context, a config and four hooks, with value
 * equality over all six fields. equals and hashCode call methods on context and chimeConfig
 * directly, so both must be non-null before either is used. The other four fields may be null and
 * then compare equal only to null. The fields are public and mutable, so changing one after the
 * object has been stored in a hash-based collection changes its hash code.
 */
package unnamed;

import android.content.Context;

/**
 * Library configuration for Chime.
 */
public final class ChimeParams {
  public Context context;

  public ChimeConfig chimeConfig;

  public DevicePayloadProvider devicePayloadProvider;

  public NotificationEventHandler notificationEventHandler;

  public NotificationClickIntentProvider notificationClickIntentProvider;

  public ThreadInterceptor threadInterceptor;

  /**
   * Leaves every field null; context and chimeConfig must be assigned before equals or hashCode is
   * called on this object.
   */
  public ChimeParams() {}

  /**
   * Compares the fields in declaration order and stops at the first mismatch. Objects of any other
   * class, and null (instanceof is false for it), give false.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChimeParams) {
      ChimeParams other = (ChimeParams) o;
      if (context.equals(other.context) && chimeConfig.equals(other.chimeConfig)) {
        DevicePayloadProvider payloadProvider = this.devicePayloadProvider;
        // For the optional hooks, null matches only null; otherwise the hook's own equals decides.
        if (payloadProvider == null ? other.devicePayloadProvider == null : payloadProvider.equals(other.devicePayloadProvider)) {
          NotificationEventHandler eventHandler = this.notificationEventHandler;
          if (eventHandler == null ? other.notificationEventHandler == null : eventHandler.equals(other.notificationEventHandler)) {
            NotificationClickIntentProvider clickIntentProvider = this.notificationClickIntentProvider;
            if (clickIntentProvider == null ? other.notificationClickIntentProvider == null : clickIntentProvider.equals(other.notificationClickIntentProvider)) {
              ThreadInterceptor interceptor = this.threadInterceptor;
              ThreadInterceptor otherInterceptor = other.threadInterceptor;
              if (interceptor == null ? otherInterceptor == null : interceptor.equals(otherInterceptor)) {
                return true;
              }
            }
          }
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Folds each field in declaration order by xor followed by a multiply, with a null hook
   * contributing 0. Every field equals reads goes into the hash, so objects equal under equals get
   * the same hash code.
   */
  @Override
  public final int hashCode() {
    int h = ((context.hashCode() ^ 0xf4243) * 1000003 ^ chimeConfig.hashCode()) * 1000003;
    DevicePayloadProvider payloadProvider = this.devicePayloadProvider;
    int h1 = (h ^ (payloadProvider == null ? 0 : payloadProvider.hashCode())) * 1000003;
    NotificationEventHandler eventHandler = this.notificationEventHandler;
    int h2 = (h1 ^ (eventHandler == null ? 0 : eventHandler.hashCode())) * 1000003;
    NotificationClickIntentProvider clickIntentProvider = this.notificationClickIntentProvider;
    int h3 = (h2 ^ (clickIntentProvider == null ? 0 : clickIntentProvider.hashCode())) * -721379959;
    ThreadInterceptor interceptor = this.threadInterceptor;
    return (h3 ^ (interceptor != null ? interceptor.hashCode() : 0)) * 1525764945;
  }

  /**
   * Each field goes through String.valueOf, so a null field prints as null. The entries after the
   * six real fields are fixed text that always reads null.
   */
  @Override
  public final String toString() {
    String contextText = String.valueOf(context);
    String configText = String.valueOf(chimeConfig);
    String payloadText = String.valueOf(devicePayloadProvider);
    String eventHandlerText = String.valueOf(notificationEventHandler);
    String clickIntentText = String.valueOf(notificationClickIntentProvider);
    String interceptorText = String.valueOf(threadInterceptor);
    int length = String.valueOf(contextText).length();
    int length1 = String.valueOf(configText).length();
    int length2 = String.valueOf(payloadText).length();
    int length3 = String.valueOf(eventHandlerText).length();
    int length4 = String.valueOf(clickIntentText).length();
    int length5 = String.valueOf(interceptorText).length();
    // The builder capacity only pre-sizes the buffer from the field text lengths plus the fixed
    // text; it does not affect the output.
    return new StringBuilder(length + 246 + length1 + length2 + length3 + length4 + 4 + length5 + 16)
        .append("Params{context=").append(contextText).append(", chimeConfig=").append(configText)
        .append(", devicePayloadProvider=").append(payloadText).append(", notificationEventHandler=").append(eventHandlerText)
        .append(", notificationClickIntentProvider=").append(clickIntentText)
        .append(", notificationCustomizer=null, threadInterceptor=").append(interceptorText)
        .append(", inboxThreadInterceptor=null, registrationEventListener=null, executor=null, customGnpHttpClient=null}")
        .toString();
  }

  /**
   * Stores the six values as given, with no null checks; the trailing byte array is not kept.
   */
  public ChimeParams(Context context, ChimeConfig chimeConfig, DevicePayloadProvider devicePayloadProvider,
      NotificationEventHandler notificationEventHandler, NotificationClickIntentProvider notificationClickIntentProvider,
      ThreadInterceptor threadInterceptor, byte[] unused) {
    this.context = context;
    this.chimeConfig = chimeConfig;
    this.devicePayloadProvider = devicePayloadProvider;
    this.notificationEventHandler = notificationEventHandler;
    this.notificationClickIntentProvider = notificationClickIntentProvider;
    this.threadInterceptor = threadInterceptor;
  }
}
