/*
 * Hilt base for an activity built on BaseActivity. It creates the activity component lazily under
 * a lock, requests the component once as soon as the activity's context becomes available, and
 * wraps the default ViewModel factory with Hilt's.
 */
package com.branelor.imageeditor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ImageEditorActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        // The listener fires when the context becomes available. The injected flag stops a second
        // component request if that happens again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                generatedComponent();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock together give one ActivityComponentManager per activity,
        // even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}
