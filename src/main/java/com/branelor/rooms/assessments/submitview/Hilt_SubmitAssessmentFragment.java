/*
 * Base fragment that connects a BaseFragmentVM-based fragment to Hilt. On attach, it wraps the
 * host context in a FragmentContextWrapper once and reads a context flag. It then fetches the
 * fragment component, at most once, using a lazily built and lock-guarded
 * FragmentComponentManager. After that, getContext and onGetLayoutInflater hand out the wrapped
 * context instead of the raw one, and the default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package com.branelor.rooms.assessments.submitview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import assessment.SubmitAssessmentFragmentComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubmitAssessmentFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * This is the monitor for the double-checked creation in generatedComponent. It is final, so
     * every thread synchronizes on the same object.
     */
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentManager;
    /**
     * Holds the result of FragmentGetContextFix for this fragment, and is read once, when the
     * wrapper is built. While it is false, getContext returns null once the fragment has no
     * context.
     */
    public boolean contextFlag;
    /**
     * The field is volatile, so a thread that sees a non-null value outside the lock also sees a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call. The second check, inside the lock, stops
        // two racing threads from each building a manager.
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
        // The superclass factory is passed in as the fallback, so Hilt's factory wraps it rather
        // than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // The wrapper is built from the raw super.getContext(), never from this class's
            // overridden getContext, which would call back into this method.
            this.componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // A repeated attach is accepted only when the existing wrapper resolves to the same
        // Activity; a different one fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is shared by both onAttach overloads, so the component is fetched once even if
        // both run.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((SubmitAssessmentFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((SubmitAssessmentFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives views inflated through this inflater a Hilt wrapper context built
        // around the superclass inflater.
        return result.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }
}
