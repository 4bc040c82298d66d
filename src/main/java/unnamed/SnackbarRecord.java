package unnamed;

/**
 * A snackbar as the snackbar manager keeps it: how long it stays on screen (negative: until
 * dismissed) and what dismisses it when that time is up.
 */
public final class SnackbarRecord {
  final int durationMillis;
  final Runnable dismiss;
  boolean paused;

  public SnackbarRecord(int durationMillis, Runnable dismiss) {
    this.durationMillis = durationMillis;
    this.dismiss = dismiss;
  }
}
