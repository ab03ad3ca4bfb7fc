/*
 * Glide target that also works as a blocking Future: a worker thread calls get, which waits on
 * this object's monitor until Glide calls onResourceReady or onLoadFailed, or until cancel runs.
 * The width and height are fixed at construction and handed to Glide at once through getSize. The
 * flags and the result are guarded by this object's lock, and the Waiter wraps wait and notifyAll
 * on that lock. dispatch posts this Runnable so that run clears the Glide request on the handler's
 * thread and then marks the future cancelled.
 */
package app.prefs;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HandlerFuture implements DispatchableFuture, Runnable {
    private static final Waiter DEFAULT_WAITER = new Waiter();

    private final Handler         handler;
    private final int             width;
    private final int             height;
    private final boolean         checkThread;
    private final Waiter          waiter;
    private       Request       request;
    private       boolean         cancelled;
    private       boolean         done;
    private       boolean         failed;
    private       Exception       exception;
    private       Object result;

    public HandlerFuture(Handler handler, int width, int height) {
        this(handler, width, height, true, DEFAULT_WAITER);
    }

    /**
     * Package-private so code in the package can turn off the background-thread check and supply
     * another Waiter.
     */
    HandlerFuture(Handler handler, int width, int height, boolean checkThread, Waiter waiter) {
        this.handler = handler;
        this.width = width;
        this.height = height;
        this.checkThread = checkThread;
        this.waiter = waiter;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // A second cancel returns true without posting again or notifying.
        if (cancelled) {
            return true;
        }
        // A failed load leaves done false, so a failed future still counts as cancellable here.
        boolean result = !isDone();
        if (result) {
            cancelled = true;
            if (mayInterruptIfRunning) {
                // Posting runs run() on the handler's thread, which clears the request if one is
                // set.
                dispatch();
            }
            // Wakes any thread blocked in waitForResult, which then throws CancellationException.
            waiter.notifyOn(this);
        }
        return result;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return cancelled || done;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return waitForResult(null);
        } catch (TimeoutException e) {
            // With no timeout the wait has no limit, so a TimeoutException is not expected here
            // and is rethrown as an error.
            throw new AssertionError(e);
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return waitForResult(unit.toMillis(timeout));
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // Do nothing.
    }

    @Override
    public synchronized void onLoadFailed(Exception e, Drawable placeholder) {
        failed = true;
        this.exception = e;
        waiter.notifyOn(this);
    }

    @Override
    public synchronized void onResourceReady(Object result, GlideAnimation glideAnimation) {
        done = true;
        this.result = result;
        waiter.notifyOn(this);
    }

    /**
     * Null means wait without limit. A zero or negative timeout skips waiting, so get(0,
     * MILLISECONDS) on a pending future throws TimeoutException at once.
     */
    private synchronized Object waitForResult(Long timeoutMillis) throws InterruptedException, ExecutionException, TimeoutException {
        if (checkThread) {
            // Blocking on the main thread is rejected here.
            Util.assertBackgroundThread();
        }
        if (cancelled) {
            throw new CancellationException();
        } else if (failed) {
            throw new ExecutionException(exception);
        } else if (done) {
            return result;
        }

        if (timeoutMillis == null) {
            // wait(0) has no time limit. The Waiter calls wait while this synchronized method
            // holds the monitor, as Object.wait requires, and the monitor is released during the
            // wait.
            waiter.waitOn(this, 0);
        } else if (timeoutMillis > 0) {
            waiter.waitOn(this, timeoutMillis);
        }

        // Thread.interrupted also clears the flag. After waking, failure is checked before
        // cancellation, and a future that is still not done is treated as timed out.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        } else if (failed) {
            throw new ExecutionException(exception);
        } else if (cancelled) {
            throw new CancellationException();
        } else if (!done) {
            throw new TimeoutException();
        }

        return result;
    }

    @Override
    public void run() {
        // Acts only after Glide has set a request. Here cancel(false) marks the future cancelled
        // without posting again.
        if (request != null) {
            request.clear();
            cancel(false);
        }
    }

    @Override
    public void dispatch() {
        handler.post(this);
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        // Do nothing
    }

    static class Waiter {
        public void waitOn(Object object, long timeoutMillis) throws InterruptedException {
            object.wait(timeoutMillis);
        }

        public void notifyOn(Object object) {
            // Each caller holds this object's monitor, which notifyAll requires.
            object.notifyAll();
        }
    }
}
