/*
 * Base of the push service: it creates its component manager on first use and injects the
 * service's fields in onCreate. Injection runs before FirebaseMessagingService's onCreate, so the
 * fields are set before later service callbacks such as onNewToken run.
 */
package com.branelor.app.application.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlackHatFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply another manager.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock make callers on any thread share
        // one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag keeps a repeated call from injecting the fields a second time.
        if (!injected) {
            injected = true;
            ((BlackHatFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectBlackHatFirebaseMessagingService(UnsafeCasts.<BlackHatFirebaseMessagingService>unsafeCast(this));
        }
    }
}
