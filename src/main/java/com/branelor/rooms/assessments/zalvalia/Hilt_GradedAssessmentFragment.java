/*
 * Supplies GradedAssessmentFragment with a Hilt fragment component and a context that exposes it.
 * It implements GeneratedComponentManager directly, so generatedComponent is its only component
 * accessor. On attach, the base context is wrapped once into componentManager, and the component
 * is fetched and cast a single time, guarded by injected. The FragmentComponentManager in
 * generatedComponentManager is created lazily under componentLock. getContext, the layout inflater
 * and the view-model factory all work through the wrapper or the component.
 */
package com.branelor.rooms.assessments.zalvalia;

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

import app.zalvalia.GradedAssessmentFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GradedAssessmentFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * Holds the wrapped context despite the name. It is built once by initializeComponentContext
     * and returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager created by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. True lets getContext return the
     * wrapper after the base context is gone.
     */
    public boolean contextInitialized;
    public boolean injected = false;

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A fragment already holding a wrapper fails here if attached to a different activity. On
        // the first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper has to exist before the component is requested below.
        initializeComponentContext();
        // Both onAttach overloads use this flag, so the lookup happens once per instance.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            GradedAssessmentFragmentInjector injector = (GradedAssessmentFragmentInjector) this.generatedComponent();
            GradedAssessmentFragment fragment = (GradedAssessmentFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does no activity check, only wrapper setup.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            GradedAssessmentFragmentInjector injector = (GradedAssessmentFragmentInjector) this.generatedComponent();
            GradedAssessmentFragment fragment = (GradedAssessmentFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment receive a context wrapping the inflater, which gives
        // them access to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: no lock is taken once the manager exists, and the inner check
        // prevents a duplicate when threads race.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models are created through the component, and other view models fall back to
        // the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: before attach, the base context is null and contextInitialized is false, so
        // null is returned with no wrapper built.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // Only the first call with a null wrapper does any work, so the first context seen is
        // kept.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
