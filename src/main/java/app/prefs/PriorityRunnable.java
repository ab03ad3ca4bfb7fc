package app.prefs;

public abstract class PriorityRunnable implements Runnable{

    private final TaskExecutor.ExecutionMode priority;
    /**
     * Each runnable owns its own collector and never shares it.
     */
    private final Collector collector = new ObjectCollector();

    public PriorityRunnable(){
        // If no mode is given, DEFAULT is used.
        this.priority= TaskExecutor.ExecutionMode.DEFAULT;
    }

    public PriorityRunnable(TaskExecutor.ExecutionMode priority){
        this.priority= priority;
    }

    protected void collect(Object res){
        // Results are recorded through withKey.
        collector.withKey(res);
    }

    protected Collector getCollector(){
        return collector;
    }

    public TaskExecutor.ExecutionMode getPriority() {
        return priority;
    }
}
