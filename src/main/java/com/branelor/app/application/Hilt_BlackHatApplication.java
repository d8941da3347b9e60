/*
 * Base of the application class: it builds the app-wide dependency component when first asked for,
 * and injects the subclass's fields in onCreate. Injection runs before super.onCreate, so the
 * injected fields are set before the superclass's startup work begins.
 */
package com.branelor.app.application;

import androidx.multidex.MultiDexApplication;

import app.di.ComponentImpl;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BlackHatApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The component is built from this supplier on the manager's first request, with this
     * application wrapped as its context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ComponentImpl(new ApplicationContextModule(Hilt_BlackHatApplication.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag keeps a repeated call from injecting the fields a second time.
        if (!injected) {
            injected = true;
            ((BlackHatApplication_GeneratedInjector) generatedComponent()).injectBlackHatApplication(UnsafeCasts.<BlackHatApplication>unsafeCast(this));
        }
    }
}
