/*
 * Base class for runnables that carry an execution mode and a deferred of their own. Subclasses
 * call collect from run, and listeners on the collector receive each collected value.
 */
package app.prefs;

import org.jdeferred.Deferred;
import org.jdeferred.impl.DeferredObject;

public abstract class PriorityRunnable implements Runnable{

    private final TaskExecutor.ExecutionMode priority;
    private final Deferred collector = new DeferredObject();

    /**
     * Without an argument the mode falls back to DEFAULT.
     */
    public PriorityRunnable(){
        this.priority= TaskExecutor.ExecutionMode.DEFAULT;
    }

    public PriorityRunnable(TaskExecutor.ExecutionMode priority){
        this.priority= priority;
    }

    protected void collect(Object res){
        // Results are reported as progress, through notify.
        collector.notify(res);
    }

    /**
     * Exposes the same deferred that collect notifies.
     */
    protected Deferred getCollector(){
        return collector;
    }

    public TaskExecutor.ExecutionMode getPriority() {
        return priority;
    }
}
