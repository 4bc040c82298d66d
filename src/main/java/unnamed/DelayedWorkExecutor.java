package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Scheduled executor that the lifecycle and memory code hand delayed work to.
 */
public interface DelayedWorkExecutor extends ScheduledExecutorService {
}
