/*
 * Base class for MainActivity that injects it through Hilt's activity component as soon as the
 * activity has a context. The constructor registers a listener that calls inject(). inject() gets
 * the component from generatedComponent() and injects the activity, guarded by the injected flag.
 * An ActivityComponentManager is created lazily under double-checked locking and shared by
 * componentManager() and generatedComponent(). The default ViewModel factory is passed through
 * Hilt's activity factory.
 */
package com.branelor.app.main.activity;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null test sees a fully built manager that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Makes inject() do its work only once, even if the context-available callback fires again.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        // The listener fires once the activity has a context, so injected fields are set early
        // during creation and not later.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked once without the lock and again inside it, so that only one
        // ActivityComponentManager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call. The cast to MainActivity_GeneratedInjector
            // throws ClassCastException if the component lacks that type.
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's activity factory wraps the superclass factory, so ViewModels can be supplied by
        // the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}
