package unnamed;

import android.content.Intent;

import java.util.List;

/** The intents a click starts, or none, which keeps the library's default handling. */
public final class MessageResult {
  private static final MessageResult NONE = new MessageResult(0, null);

  /** 1 when intents are given, 0 otherwise. */
  public final int status;
  public final List<Intent> intents;

  private MessageResult(int status, List<Intent> intents) {
    this.status = status;
    this.intents = intents;
  }

  public static MessageResult empty() {
    return NONE;
  }

  public static MessageResult of(List<Intent> intents) {
    return new MessageResult(1, intents);
  }
}
