/*
 * Base class for SchoolsMenuBottomSheetDialog that connects Hilt's fragment component handling to
 * a Material bottom sheet dialog fragment. Either onAttach overload builds one context wrapper. On
 * the first attach it sets injected and casts the component to SchoolsMenuComponent and the
 * instance to SchoolsMenuBottomSheetDialog. A FragmentComponentManager is created lazily under
 * double-checked locking and returned by componentManager(), while generatedComponent() gets its
 * component from it. getContext and onGetLayoutInflater return wrapper contexts, and ViewModel
 * creation goes through Hilt's fragment factory.
 */
package com.branelor.app.main.menu.schools.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import schools.SchoolsMenuComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SchoolsMenuBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread passing the unlocked null test sees a manager that has been fully
     * constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Single monitor object used by componentManager() and generatedComponent() while they create
     * the manager.
     */
    public final Object componentLock = new Object();
    /**
     * Wrapper built once around the host context and handed out by getContext.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even while super.getContext() is null.
     */
    public boolean contextChecked;
    /**
     * Set on the first attach, so the component lookup in onAttach runs only once per instance.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach is allowed only if it comes from the activity already wrapped. Otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            // A component of a different type, or an instance that is not a
            // SchoolsMenuBottomSheetDialog, fails with ClassCastException on the first attach.
            SchoolsMenuComponent schoolsMenuComponent = (SchoolsMenuComponent) generatedComponent();
            SchoolsMenuBottomSheetDialog schoolsMenuBottomSheetDialog = (SchoolsMenuBottomSheetDialog) this;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            SchoolsMenuComponent schoolsMenuComponent = (SchoolsMenuComponent) generatedComponent();
            SchoolsMenuBottomSheetDialog schoolsMenuBottomSheetDialog = (SchoolsMenuBottomSheetDialog) this;
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper around the inflater on each call. This is separate from the
        // componentManager field.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked outside and then inside the lock, so that the lock is skipped after creation and
        // only one manager is ever stored.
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
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, so ViewModels can be supplied
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext(), because this class's own getContext calls back into this
            // method.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured together with the wrapper and is not read again.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach instead of wrapping a missing context, unless the flag says
        // to skip this check.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
