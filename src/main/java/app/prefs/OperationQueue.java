package app.prefs;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs an AsyncSession's requests in order on a worker thread of its own, started when a request
 * comes and ended when none is left (greenDAO keeps its own AsyncOperationExecutor
 * package-private).
 */
class OperationQueue implements Runnable {
    private final ArrayDeque<DbRequest> waiting = new ArrayDeque<>();
    private boolean running;
    /** How many waiting requests the worker takes at a time. */
    private int batchSize = 50;
    /** How many requests may wait; more are refused. */
    private int maxDepth = Integer.MAX_VALUE;
    /** Told on the worker thread after each request has run. */
    private volatile DbRequestListener listener;
    /** Told when a request is queued. */
    private volatile DbRequestListener queuedListener;

    void enqueue(DbRequest request) {
        synchronized (this) {
            if (waiting.size() >= maxDepth) {
                throw new IllegalStateException("Queue full");
            }
            waiting.add(request);
            if (!running) {
                running = true;
                new Thread(this, "OperationQueue").start();
            }
        }
        DbRequestListener listener = queuedListener;
        if (listener != null) {
            listener.onRequest(request);
        }
    }

    @Override
    public void run() {
        List<DbRequest> batch = new ArrayList<>();
        while (true) {
            synchronized (this) {
                batch.clear();
                while (batch.size() < batchSize && !waiting.isEmpty()) {
                    batch.add(waiting.poll());
                }
                if (batch.isEmpty()) {
                    running = false;
                    return;
                }
            }
            for (DbRequest request : batch) {
                request.run();
                DbRequestListener listener = this.listener;
                if (listener != null) {
                    listener.onRequest(request);
                }
            }
        }
    }

    /** Whether requests are waiting or running. */
    synchronized boolean isBusy() {
        return running;
    }

    /** Drops the requests that have not started. */
    synchronized void clear() {
        waiting.clear();
    }

    /** Whether a waiting request carries all bits of the id. */
    synchronized boolean isQueued(int id) {
        for (DbRequest request : waiting) {
            if ((request.flags & id) == id) {
                return true;
            }
        }
        return false;
    }

    synchronized int getBatchSize() {
        return batchSize;
    }

    synchronized void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    synchronized int getMaxDepth() {
        return maxDepth;
    }

    synchronized void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    DbRequestListener getListener() {
        return listener;
    }

    void setListener(DbRequestListener listener) {
        this.listener = listener;
    }

    DbRequestListener getQueuedListener() {
        return queuedListener;
    }

    void setQueuedListener(DbRequestListener queuedListener) {
        this.queuedListener = queuedListener;
    }
}
