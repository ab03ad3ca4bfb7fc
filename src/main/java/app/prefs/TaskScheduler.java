/*
 * Runs background jobs on two shared single-thread executors: one for plain serial work, and a
 * scheduled one for immediate, delayed and wait-for-result jobs. Each submitting method is
 * synchronized on the class and replaces an executor that cancelAll has shut down, so work can
 * resume after a cancel. Delayed jobs are tracked through weak references to their futures, so
 * cancelAll can cancel those still pending without the list itself keeping them reachable.
 */
package app.prefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    /**
     * Holds weak references to the futures from scheduleDelayed. Entries whose future was
     * collected read as null and are skipped; only cancelAll clears the list.
     */
    private static List scheduledTasks;
    private static ExecutorService serialExecutor;
    /**
     * Timeout in seconds for each awaitTermination call in cancelAll. The static block sets it to
     * 5.
     */
    private static long awaitSeconds;
    private static ScheduledExecutorService scheduler;
    
    /**
     * Jobs run one at a time, in submission order, on a single thread.
     */
    public static synchronized void runSerial(final Runnable runnable) {
        if (TaskScheduler.serialExecutor.isShutdown()) {
            // A shut-down executor rejects execute, so a fresh one replaces it before submitting.
            TaskScheduler.serialExecutor = Executors.newSingleThreadExecutor();
        }
        TaskScheduler.serialExecutor.execute(runnable);
    }
    
    /**
     * Cancels pending delayed jobs without interrupting running ones, then shuts both executors
     * down. It waits up to awaitSeconds for each, so it can block about 10 seconds, and holds the
     * class lock meanwhile, so no job is handed to an executor that is being shut down. Any
     * exception, including interruption, is swallowed.
     */
    public static synchronized void cancelAll() {
        try {
            final Iterator iterator = TaskScheduler.scheduledTasks.iterator();
            while (iterator.hasNext()) {
                final ScheduledFuture<?> scheduledFuture = (ScheduledFuture<?>) ((WeakReference) iterator.next()).get();
                if (scheduledFuture == null) {
                    continue;
                }
                scheduledFuture.cancel(false);
            }
            TaskScheduler.scheduledTasks.clear();
            if (!TaskScheduler.serialExecutor.isShutdown()) {
                TaskScheduler.serialExecutor.shutdown();
            }
            if (!TaskScheduler.scheduler.isShutdown()) {
                TaskScheduler.scheduler.shutdown();
            }
            TaskScheduler.serialExecutor.awaitTermination(TaskScheduler.awaitSeconds, TimeUnit.SECONDS);
            TaskScheduler.scheduler.awaitTermination(TaskScheduler.awaitSeconds, TimeUnit.SECONDS);
        }
        catch (Exception ex) {}
    }
    
    public static synchronized void runOnScheduler(final Runnable runnable) {
        if (TaskScheduler.scheduler.isShutdown()) {
            TaskScheduler.scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        TaskScheduler.scheduler.execute(runnable);
    }
    
    /**
     * The delay n is in milliseconds. The reference is recorded so that cancelAll can cancel the
     * job while it is still pending.
     */
    public static synchronized void scheduleDelayed(final Runnable runnable, final long n) {
        if (TaskScheduler.scheduler.isShutdown()) {
            TaskScheduler.scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        TaskScheduler.scheduledTasks.add(new WeakReference(TaskScheduler.scheduler.schedule(runnable, n, TimeUnit.MILLISECONDS)));
    }
    
    public static synchronized void runAndWait(final Runnable runnable) {
        if (TaskScheduler.scheduler.isShutdown()) {
            TaskScheduler.scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // submit captures any exception the job throws inside the future instead of letting it
        // reach this thread.
        final Future<?> submit = TaskScheduler.scheduler.submit(runnable);
        try {
            // Waits at most 5 seconds while holding the class lock, so other calls into this class
            // block meanwhile. A timeout, an interruption or a job exception is swallowed, and a
            // timed-out job keeps running.
            submit.get(5L, TimeUnit.SECONDS);
        }
        catch (Exception ex) {}
    }
    
    static {
        // The executors are created eagerly when the class loads, so the first call never finds
        // them null.
        TaskScheduler.scheduledTasks = new ArrayList();
        TaskScheduler.serialExecutor = Executors.newSingleThreadExecutor();
        TaskScheduler.awaitSeconds = 5L;
        TaskScheduler.scheduler = Executors.newSingleThreadScheduledExecutor();
    }
}
