package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A registration token as the token store keeps it: the token, the app version it was made for and
 * when it was stored, written as a small JSON object.
 */
public final class TokenRecord {
  public final String token;
  public final String appVersion;
  public final long timestampMillis;

  private TokenRecord(String token, String appVersion, long timestampMillis) {
    this.token = token;
    this.appVersion = appVersion;
    this.timestampMillis = timestampMillis;
  }

  /** The record stored as text; null for null or text that is no record. */
  public static TokenRecord parse(String stored) {
    if (stored == null) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(stored);
      return new TokenRecord(json.getString("token"), json.optString("appVersion", null), json.getLong("timestamp"));
    } catch (JSONException e) {
      return null;
    }
  }

  /** The text to store for the token; null when it cannot be written. */
  public static String serialize(String token, String appVersion, long timestampMillis) {
    try {
      JSONObject json = new JSONObject();
      json.put("token", token);
      json.put("appVersion", appVersion);
      json.put("timestamp", timestampMillis);
      return json.toString();
    } catch (JSONException e) {
      return null;
    }
  }
}
