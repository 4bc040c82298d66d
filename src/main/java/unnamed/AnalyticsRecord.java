/*
 * Turns an analytics event's origin, name and Bundle parameters into a message whose parameter
 * values are all text, for a transport to send. The static of method builds it; the default
 * instance is registered at class load, and dynamicMethod hands the message runtime new instances,
 * builders, the default and a lazily made shared parser.
 */
package unnamed;

import android.os.Bundle;

/**
 * One analytics event as a transport sends it: who logged it, its name and its parameters, each
 * written as text.
 */
public final class AnalyticsRecord extends ProtoLiteBase<AnalyticsRecord, MessageBuilder> implements ProtoMessageType {
  public static final AnalyticsRecord DEFAULT_INSTANCE = new AnalyticsRecord();
  private static volatile ProtoParser<AnalyticsRecord> PARSER = null;
  public String origin = "";
  public String name = "";
  /**
   * Stays the shared empty map when of gets a null Bundle; only a non-null Bundle gets its own
   * map.
   */
  public MapField<String, String> params = MapField.EMPTY;

  static { ProtoLiteBase.registerDefaultInstance(AnalyticsRecord.class, DEFAULT_INSTANCE); }

  private AnalyticsRecord() {}

  static AnalyticsRecord of(String origin, String name, Bundle params) {
    AnalyticsRecord event = new AnalyticsRecord();
    event.origin = origin;
    event.name = name;
    if (params != null) {
      event.params = new MapField<>();
      for (String key : params.keySet()) {
        // String.valueOf writes each value as text, so an int 3 becomes "3" and a null value
        // becomes "null".
        event.params.put(key, String.valueOf(params.get(key)));
      }
    }
    return event;
  }

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // Cases are listed out of order but map as in the other messages: an n of 1 reaches case 0,
    // and an n of 2 falls to the default and null.
    switch (n - 1) {
    case 3: return new AnalyticsRecord();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<AnalyticsRecord> parser = PARSER;
      if (parser == null) {
        synchronized (AnalyticsRecord.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
