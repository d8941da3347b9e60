/*
 * Base for the staff detail bottom sheet that connects it to Hilt. Attaching wraps the host
 * context in a FragmentContextWrapper and injects the StaffDetailBottomSheet subclass once through
 * the component of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * return that wrapper instead of the plain context, and DefaultViewModelFactories supplies the
 * default ViewModel factory. The wrapper must exist before inject runs, which is why each onAttach
 * initializes it first.
 */
package com.branelor.media.staff.ui.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.staff.ui.Marker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import staffdetails.StaffDetailBottomSheet_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StaffDetailBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in the two component getters publishes a fully
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Object componentLock = new Object();

    /**
     * FragmentGetContextFix result; when true, getContext keeps returning the wrapper after the
     * dialog fragment is detached.
     */
    public boolean hasHiltContext;

    public ViewComponentManager.FragmentContextWrapper componentManager;

    /**
     * Set before the injector is called, so repeated attaches inject only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        // The superclass callback marks the call as made
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet; otherwise the new activity must be the one already
        // wrapped, or an IllegalStateException is thrown.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, so inflated views see a context bound to this
        // fragment.
        return superLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                // Second null check under the lock so that only one manager is ever assigned.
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
        return generatedComponentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories, whose result is the factory
        // this fragment uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            StaffDetailBottomSheet_GeneratedInjector fragmentInjector = (StaffDetailBottomSheet_GeneratedInjector) generatedComponent();
            StaffDetailBottomSheet staffDetailBottomSheet = (StaffDetailBottomSheet) this;
            // The earlier cast fails with ClassCastException unless this is a
            // StaffDetailBottomSheet.
            fragmentInjector.injectStaffDetailBottomSheet(staffDetailBottomSheet);
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the superclass context is null and the flag false, so this
        // returns null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            // Calls super.getContext because this class's getContext calls this method and would
            // recurse.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
