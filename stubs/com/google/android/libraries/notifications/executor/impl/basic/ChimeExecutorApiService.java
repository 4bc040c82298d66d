// Stand-in for the notification library's task service
// com.google.android.libraries.notifications.executor.impl.basic.ChimeExecutorApiService.
package com.google.android.libraries.notifications.executor.impl.basic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.TaskRunnable3;

/**
 * Runs queued notification tasks in the background. A caller adds a task to {@link #tasks} and then
 * starts the service with ACTION_NEW_TASK; each task runs under a wake lock, and the service stops
 * once the queue is empty.
 */
public final class ChimeExecutorApiService extends Service {
  /** Tasks waiting to run. */
  public static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && "ACTION_NEW_TASK".equals(intent.getAction())) {
      Runnable task = tasks.poll();
      if (task != null) {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock =
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ChimeExecutorApiService");
        executor.execute(new TaskRunnable3(this, wakeLock, task, 0));
      }
    }
    executor.execute(() -> {
      if (tasks.isEmpty()) {
        stopSelf(startId);
      }
    });
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    executor.shutdown();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
