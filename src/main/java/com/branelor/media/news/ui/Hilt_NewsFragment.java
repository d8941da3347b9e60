/*
 * Base fragment that wraps the host context and lazily creates a FragmentComponentManager for its
 * subclass, using Hilt's managers. The first onAttach, through either overload, calls
 * ensureComponentManager to build the context wrapper. It then fetches the generated component
 * once, guarded by the injected flag. getContext returns that wrapper, onGetLayoutInflater clones
 * the inflater into a new wrapper, and the default ViewModel factory passes through
 * DefaultViewModelFactories.
 */
package com.branelor.media.news.ui;

import android.app.Activity;
import android.content.Context;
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
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import news.ui.Marker;

public abstract class Hilt_NewsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {

    /**
     * The context wrapper returned by {@link #getContext()}.
     *
     * It is created once and bound to the first attached Activity; attaching to a different
     * Activity later fails the check in {@link #onAttach(Activity)}.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different Activity fails this check; a first attach passes because the
        // wrapper field is still null.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                                 "onAttach called multiple times with different Context!" +
                                 " Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            Marker marker = (Marker) this.generatedComponent();
            // The cast fails at attach time unless the concrete subclass is NewsFragment.
            NewsFragment fragment = (NewsFragment) this;
            marker.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureComponentManager();
        // Checked in both overloads so that whichever runs first does the single component fetch.
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            Marker marker = (Marker) this.generatedComponent();
            NewsFragment fragment = (NewsFragment) this;
            marker.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew, so inflated views see a context tied to
        // this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Created once from the base context at that moment and never reset here, which is what
        // the Activity check in onAttach relies on.
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether getContext may keep returning the wrapper once the base context is
            // gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    @Nullable
    public final Context getContext() {
        // With no base context and contextReady false, for instance before the first attach, null
        // is returned and no wrapper is built.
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
    public final FragmentComponentManager componentManager() {
        // The volatile read skips the lock once the manager exists, and the repeated check inside
        // the lock makes sure only one instance is ever assigned.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the cached manager, which is created here if componentManager() has not run
        // yet.
        return generatedComponentManager.generatedComponent();
    }

    public boolean injected = false;

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
