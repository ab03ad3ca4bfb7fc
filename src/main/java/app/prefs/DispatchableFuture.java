/*
 * Combines a Future with a Glide target that can be dispatched.
 */
package app.prefs;

import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Future;

public interface DispatchableFuture extends Future, Target {
    void dispatch();
}
