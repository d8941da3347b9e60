/*
 * Gives BehaviorActivityLogFragment a Hilt fragment component and passes that component's context
 * to the fragment's views and view models. On attach, the base context is wrapped once into
 * contextWrapper. The component is then fetched and type-checked a single time, guarded by
 * injected. componentManager and generatedComponent share one lazily built
 * FragmentComponentManager under componentManagerLock. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and getDefaultViewModelProviderFactory layers Hilt's factory over the base
 * one.
 */
package com.branelor.pbis.behavior;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import behavior.BehaviorActivityLogFragmentInjector;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BehaviorActivityLogFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager and generatedComponent sees a
     * manager published by another thread. It is built at most once per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards creation of componentManager and is shared by both lazy accessors, so they cannot
     * each build a separate manager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the base fragment has lost its context.
     */
    public boolean disableGetContextFix;
    /**
     * Created on the first attach and reused on later ones. Its activity is what the re-attach
     * check below compares against.
     */
    public ContextWrapper contextWrapper;

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, because the kept wrapper would still
        // point at the old activity. On a first attach the wrapper is null, so the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before the component is requested below.
        initializeComponentContext();
        // Both onAttach overloads share this flag, so whichever runs first does the lookup and the
        // other skips it.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BehaviorActivityLogFragmentInjector injector = (BehaviorActivityLogFragmentInjector) this.generatedComponent();
            BehaviorActivityLogFragment fragment = (BehaviorActivityLogFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one makes no re-attach check.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            BehaviorActivityLogFragmentInjector injector = (BehaviorActivityLogFragmentInjector) this.generatedComponent();
            BehaviorActivityLogFragment fragment = (BehaviorActivityLogFragment) this;
        }
    }

    /**
     * Does work only while contextWrapper is null, so the first context seen is kept and later
     * calls do nothing.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper of itself lets views inflated for this fragment
        // reach its component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the fast path skips the lock once the manager exists, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Both accessors create the manager the same way, so whichever is called first, the same
        // manager instance serves both.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the component, and any other view model falls back to the
        // base factory passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before the first attach, the base context is null and the flag is still false,
        // so null is returned and no wrapper is built.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return this.contextWrapper;
        }
    }
    /**
     * Declared after the methods but used by both onAttach overloads. It starts false for each new
     * instance.
     */
    public boolean injected = false;
}
