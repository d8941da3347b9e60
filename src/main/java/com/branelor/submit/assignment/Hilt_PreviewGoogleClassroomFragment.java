/*
 * Connects PreviewGoogleClassroomFragment to a Hilt fragment component, on top of
 * ui.BaseBindingFragment. On attach it wraps the host context in a FragmentContextWrapper, builds
 * a FragmentComponentManager lazily, and takes the component once, guarded by the injected flag.
 * That wrapper is what getContext hands out, and onGetLayoutInflater wraps the inflater the same
 * way. ViewModels are created through a Hilt factory that wraps the base class's default factory.
 */
package com.branelor.submit.assignment;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import generated.PreviewGoogleClassroomFragmentComponent;

public abstract class Hilt_PreviewGoogleClassroomFragment<LayoutBinding extends ViewDataBinding> extends ui.BaseBindingFragment<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureComponentManager and then reused. onAttach(Activity) uses it to detect
     * a reattach to a different activity.
     */
    public FragmentContextWrapper componentManager;
    public boolean contextReady;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component is fetched once per instance
     * even when both overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Passes on the first attach, or when the wrapper already belongs to the activity now
        // attaching. Any other activity fails the check with IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts still check the component and fragment types.
            PreviewGoogleClassroomFragmentComponent component = (PreviewGoogleClassroomFragmentComponent) this.generatedComponent();
            com.branelor.submit.assignment.PreviewGoogleClassroomFragment fragment = (com.branelor.submit.assignment.PreviewGoogleClassroomFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            this.injected = true;
            // Nothing is injected; the casts still check the component and fragment types.
            PreviewGoogleClassroomFragmentComponent component = (PreviewGoogleClassroomFragmentComponent) this.generatedComponent();
            com.branelor.submit.assignment.PreviewGoogleClassroomFragment fragment = (com.branelor.submit.assignment.PreviewGoogleClassroomFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapper built around it gives every view inflated for this
        // fragment a context that leads back to the fragment.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating it.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the base class's factory to use for ViewModels that
        // Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and contextReady is false, so null comes back.
        // Once the wrapper exists with the fix disabled, the wrapper is returned even when the
        // base context is null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    // Wraps the host context once so that views inflated here can reach this fragment.
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextReady is true only when the get-context fix is disabled, and that lets
            // getContext keep returning the wrapper after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
