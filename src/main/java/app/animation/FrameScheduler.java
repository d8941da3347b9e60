/*
 * Schedules animation frames by posting a frame callback to the Choreographer of the thread that
 * created this object. A posted Choreographer callback runs once, so scheduleFrame has to be
 * called again for every further frame.
 */
package app.animation;

import android.view.Choreographer;

import androidx.databinding.n_2;

import app.common.DelayedCallback;
import app.frame.FrameCallbackProvider;

/**
 * Handles frame scheduling through {@code Choreographer}.
 */
public final class FrameScheduler extends FrameCallbackProvider {
    /**
     * Choreographer.getInstance() belongs to the calling thread and fails on a thread without a
     * Looper, so this object must be built on a looper thread.
     */
    public final Choreographer choreographer = Choreographer.getInstance();
    public final n_2 frameCallback;

    public FrameScheduler(DelayedCallback callback) {
        super(callback);
        this.frameCallback = new n_2(1, this);
    }

    public final void scheduleFrame() {
        Choreographer.FrameCallback callback = frameCallback;
        choreographer.postFrameCallback(callback);
    }
}
