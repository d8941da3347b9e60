/*
 * Groups a DelayedWorkScheduler, a RunnableScheduler and an initially empty pendingWork map, with
 * a log tag built by the WorkManager Logger's prefix helper.
 */
package app.work;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

import androidx.work.Logger;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final DelayedWorkScheduler store;
    public final RunnableScheduler scheduler;
    public final HashMap pendingWork;

    public DelayedWorkTracker(DelayedWorkScheduler store, RunnableScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
        this.pendingWork = new HashMap();
    }
}
