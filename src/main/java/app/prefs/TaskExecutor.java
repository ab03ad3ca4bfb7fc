package app.prefs;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface TaskExecutor {

    /**
     * Switches on these names and calls to name() depend on the spelling as it stands.
     */
    enum ExecutionMode {
        DEFAULT,
        AUTO,
        MANAUL;
    }

    ResultItem execute(Runnable command);

    ResultItem submit(Callable task);

    ResultItem schedule(ActionTask command);

    ResultItem chain(ResultItem task);

    /**
     * The varargs methods take several inputs at once and still return a single ResultItem.
     */
    ResultItem executeRunnables(Runnable...commands);

    ResultItem submitAll(Callable...tasks);

    ResultItem scheduleAll(ActionTask...commands);

    ResultItem chainAll(ResultItem...tasks);

    ResultItem fromFuture(Future future);

    ResultItem fromFutures(Future...futures);

    ResultItem enqueue(RunnableTask task);

    ResultItem enqueuePriority(PriorityRunnable runnable);

    ResultItem executeWorks(RunnableTask...tasks);

    ResultItem enqueuePriorityAll(PriorityRunnable...tasks);

}
