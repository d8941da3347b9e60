package app.work;

import e.q0_2;

import java.util.HashMap;

import r2.t_2;

public final class DelayedWorkTracker {
    public static final String TAG = t_2.f("DelayedWorkTracker");
    public final DelayedWorkScheduler store;
    public final q0_2 scheduler;
    public final HashMap pendingWork;

    public DelayedWorkTracker(DelayedWorkScheduler store, q0_2 scheduler) {
        this.store = store;
        this.scheduler = scheduler;
        this.pendingWork = new HashMap();
    }
}
