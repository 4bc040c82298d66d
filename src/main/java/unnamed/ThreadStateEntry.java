package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One thread state change to report: the new state, the action that caused it (empty when none),
 * the update type's wire number and the media item types it applies to.
 */
public final class ThreadStateEntry {
  public final MediaOptions options;
  public final String actionName;
  public final int type;
  public final ProtoList<MediaItemType> itemTypes;

  public ThreadStateEntry(MediaOptions options, String actionName, int type, List<MediaItemType> itemTypes) {
    this.options = options;
    this.actionName = actionName;
    this.type = type;
    this.itemTypes = new ProtoList<>(new ArrayList<>(itemTypes));
  }
}
