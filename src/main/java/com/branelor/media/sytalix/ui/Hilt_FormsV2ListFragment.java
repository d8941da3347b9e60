/*
 * Base fragment that supplies its subclass with a wrapped context and a lazily built component,
 * using Hilt's managers and implementing GeneratedComponentManager directly. Either onAttach
 * overload calls ensureComponentManager to create the ContextWrapper once. On the first attach
 * only, it then obtains the generated component from a FragmentComponentManager created under a
 * lock. getContext and onGetLayoutInflater supply wrapper contexts, and the ViewModel factory
 * comes from DefaultViewModelFactories.
 */
package com.branelor.media.sytalix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import formsmodule.FormsV2ListFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FormsV2ListFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {

    /**
     * The context wrapper returned by {@link #getContext()}.
     *
     * It is created once and bound to the first attached Activity; attaching to a different
     * Activity later fails the check in {@link #onAttach(Activity)}.
     */
    public ContextWrapper componentManager;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Guards against re-attaching to another Activity: once the wrapper exists, it must
        // resolve to this same Activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                 "onAttach called multiple times with different Context!" +
                                 " Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both overloads share one flag, so the component is fetched only on the first attach
        // however many attach calls follow.
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            FormsV2ListFragment_GeneratedInjector injector = (FormsV2ListFragment_GeneratedInjector) this.generatedComponent();
            // Fails with ClassCastException unless the concrete subclass is FormsV2ListFragment.
            FormsV2ListFragment fragment = (FormsV2ListFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            FormsV2ListFragment_GeneratedInjector injector = (FormsV2ListFragment_GeneratedInjector) this.generatedComponent();
            FormsV2ListFragment fragment = (FormsV2ListFragment) this;
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater's context, separate from the cached
        // field.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Kept for the life of the instance; getContext and the Activity check both use this
            // first wrapper.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    @Nullable
    public final Context getContext() {
        // When there is no base context and contextReady is false, as before the first attach,
        // null comes back and nothing is created.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** The lock guarding creation of the component manager. */
    public final Object componentLock = new Object();

    /** The cached component manager. */
    public volatile FragmentComponentManager generatedComponentManager;

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        // Volatile double-checked creation: the unlocked read is the fast path, and the second
        // check under the lock keeps a single manager even if two threads race.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
