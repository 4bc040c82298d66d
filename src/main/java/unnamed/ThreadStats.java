/*
 * Records five counters (pending, failed, retry, success, skipped), each starting at zero, beside
 * fixed client and server timestamps and client versions. Equality and hashing use exactly those
 * eight values, so authDurationMillis can change without affecting either.
 */
package unnamed;

import java.util.Arrays;

public final class ThreadStats {

  // Fields
  public final Long clientTimestamp;
  public final Long serverTimestamp;
  public final ClientVersions clientVersions;
  /**
   * Counters are public, boxed and mutable; a null counter compares null-safely and hashes as 0.
   */
  public Long pendingCount;
  public Long failedCount;
  public Long retryCount;
  public Long successCount;
  public Long skippedCount;
  /** How long getting the account's auth token took; not part of equality or the hash. */
  public long authDurationMillis;

  /**
   * Timestamps and versions may be null; counters start at boxed zero, so two fresh objects built
   * from equal arguments are equal.
   */
  public ThreadStats(Long clientTimestamp, Long serverTimestamp, ClientVersions clientVersions) {
    this.pendingCount = Long.valueOf((long) 0);
    this.failedCount = Long.valueOf((long) 0);
    this.retryCount = Long.valueOf((long) 0);
    this.successCount = Long.valueOf((long) 0);
    this.skippedCount = Long.valueOf((long) 0);
    this.clientTimestamp = clientTimestamp;
    this.serverTimestamp = serverTimestamp;
    this.clientVersions = clientVersions;
  }

  @Override
  public final boolean equals(Object x) {
    // Identity
    if (this == x) { return true; }
    // Instance of
    if (!(x instanceof ThreadStats)) { return false; }

    ThreadStats other = (ThreadStats) x;
    // Compare each field for equality
    return CommonUtils.equalsNullSafe(clientTimestamp, other.clientTimestamp)
        && CommonUtils.equalsNullSafe(serverTimestamp, other.serverTimestamp)
        && CommonUtils.equalsNullSafe(clientVersions, other.clientVersions)
        && CommonUtils.equalsNullSafe(pendingCount, other.pendingCount)
        && CommonUtils.equalsNullSafe(failedCount, other.failedCount)
        && CommonUtils.equalsNullSafe(retryCount, other.retryCount)
        && CommonUtils.equalsNullSafe(successCount, other.successCount)
        && CommonUtils.equalsNullSafe(skippedCount, other.skippedCount);
  }

  /**
   * Hashes the same eight values that equals compares, so equal objects get equal hashes.
   */
  @Override
  public final int hashCode() {
    // Combined hash of all fields
    return Arrays.hashCode(new Object[] {clientTimestamp, serverTimestamp, clientVersions,
        pendingCount, failedCount, retryCount, successCount, skippedCount});
  }
}
