/*
 * Declares an executor contract in which every method returns a jdeferred Promise. Its inputs are
 * runnables, callables, deferred callables, promises, futures, DeferredFutureTask or
 * PriorityRunnable instances, given singly or as varargs.
 */
package app.prefs;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.jdeferred.DeferredCallable;
import org.jdeferred.DeferredFutureTask;
import org.jdeferred.Promise;

public interface TaskExecutor {

    /**
     * This is the mode type that PriorityRunnable stores, and PriorityRunnable's no-argument
     * constructor uses DEFAULT.
     */
    enum ExecutionMode {
        DEFAULT,
        AUTO,
        MANAUL;
    }

    Promise execute(Runnable command);

    Promise submit(Callable task);

    Promise schedule(DeferredCallable command);

    Promise chain(Promise task);

    /**
     * The varargs methods take several inputs at once and still return a single Promise.
     */
    Promise executeRunnables(Runnable...commands);

    Promise submitAll(Callable...tasks);

    Promise scheduleAll(DeferredCallable...commands);

    Promise chainAll(Promise...tasks);

    Promise fromFuture(Future future);

    Promise fromFutures(Future...futures);

    Promise enqueue(DeferredFutureTask task);

    /**
     * The runnable carries its own mode, readable through getPriority.
     */
    Promise enqueuePriority(PriorityRunnable runnable);

    Promise executeWorks(DeferredFutureTask...tasks);

    Promise enqueuePriorityAll(PriorityRunnable...tasks);

}
