/*
 * Base class for HomeFragment that brings Hilt dependency injection into the fragment's lifecycle.
 * Either onAttach overload first builds one context wrapper, then asks the fragment component to
 * inject the concrete HomeFragment, and does so only once. A FragmentComponentManager is created
 * lazily under double-checked locking, and both componentManager() and generatedComponent() use
 * it, so injection goes through it. getContext and onGetLayoutInflater hand out wrapper contexts
 * rather than the raw host context. The default ViewModel factory is passed through Hilt's
 * fragment factory.
 */
package com.branelor.app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import home.HomeFragmentComponent;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HomeFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread passing the unlocked null test in componentManager() or
     * generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Final, so every thread synchronizes on the same monitor while the manager is created lazily.
     */
    public final Object componentLock = new Object();
    /**
     * Wrapper around the host context. It is built once by ensureComponentManager, and getContext
     * returns it instead of the raw context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even while super.getContext() is null.
     */
    public boolean contextChecked;
    /**
     * Both onAttach overloads call injectMembers, and this flag makes the injection run only for
     * the first of them.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the activity it wraps must be the one now attaching.
        // Otherwise checkState throws IllegalStateException, so the fragment cannot be reattached
        // to a new activity.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new fragment context wrapper, so views inflated for
        // this fragment get this fragment's context and not the bare activity context.
        return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first, unlocked check avoids taking the lock once the manager exists. The second
        // check, inside the lock, stops two racing threads from each creating a manager.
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
        // The manager builds the fragment component or returns the one it already has.
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so ViewModels created for this
        // fragment can be supplied through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. In that case this returns null instead of
        // building a wrapper around a null context, unless the flag says to skip that check.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Calls super.getContext() rather than getContext(), because the override in this
            // class would call back into this method.
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, together with the first wrapper, and keeps that value
            // afterwards.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!injected) {
            injected = true;
            // If the component does not implement HomeFragmentComponent, or the instance is not a
            // HomeFragment, the cast throws ClassCastException on the first attach.
            HomeFragmentComponent homeFragmentComponent = (HomeFragmentComponent) generatedComponent();
            HomeFragment homeFragment = (HomeFragment) this;
            homeFragmentComponent.injectHomeFragment(homeFragment);
        }
    }
}
