package app.animation;

import app.collection.CallbackRegistry;
import app.common.DelayedCallback;

import java.util.ArrayList;

/**
 * Holds the animation frame state and its frame scheduler.
 */
public final class AnimationHandler {

    /**
     * Thread-local storage for handler instances.
     */
    public static final ThreadLocal threadLocalHandler = new ThreadLocal<>();

    public final CallbackRegistry callbacks = new CallbackRegistry();
    public final ArrayList activeAnimations = new ArrayList();
    public final DelayedCallback frameCallback = new DelayedCallback(19, this);
    public FrameScheduler scheduler;
    public long lastFrameTime = 0;
    public boolean animating = false;
}
