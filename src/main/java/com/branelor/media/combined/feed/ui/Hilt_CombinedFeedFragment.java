/*
 * Hilt base class for CombinedFeedFragment that gives it a component-backed context and its Hilt
 * component. The first attach wraps the host context through ensureComponentManager, sets
 * injected, and casts the generated component to FeedMarker. Later attaches skip that step. A
 * single FragmentComponentManager is created lazily under componentLock and shared by
 * componentManager and generatedComponent. The wrapped context is returned by getContext and used
 * for layout inflation, while view models go through Hilt's fragment factory.
 */
package com.branelor.media.combined.feed.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.media.feed.FeedMarker;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CombinedFeedFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {

    /**
     * Created on first use from the base context and never replaced. The Activity overload of
     * onAttach uses it to detect a change of host.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Decided once with the wrapper. When true, getContext returns the wrapper even when the base
     * context is null.
     */
    public boolean retainContext;
    /**
     * Volatile so that readers outside the lock see either null or a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Turned on before the component cast, so a failed cast is not retried on the next attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // The stored wrapper belongs to the first host activity. Attaching to another activity
        // fails this precondition rather than reusing a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FeedMarker component = (FeedMarker) generatedComponent();
            CombinedFeedFragment fragment = (CombinedFeedFragment) this;
            // injection only requires a non-null component
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FeedMarker component = (FeedMarker) generatedComponent();
            CombinedFeedFragment fragment = (CombinedFeedFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of its own context, tying inflated views to this
        // fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls still
        // create only one manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Asks the shared manager for the fragment component; the FeedMarker cast in onAttach
        // depends on this result.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment without the retain flag returns null. Otherwise the wrapper is
        // returned, even after detach if retainContext is true.
        if (super.getContext() == null && !this.retainContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    public final void ensureComponentManager() {
        // The null check makes this idempotent: the wrapper and retainContext are set once, from a
        // base context that exists at attach time.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.retainContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
