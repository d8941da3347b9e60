/*
 * Hilt base class for RoomsFormsFragment that ties the fragment to a Hilt fragment component. On
 * attach it builds a context wrapper tied to the fragment, refuses a re-attach to another
 * activity, and runs the injection step once. The component is created lazily under a lock.
 * getContext and onGetLayoutInflater hand out the wrapper, so callers see the Hilt context.
 */
package com.branelor.forms.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import forms.FormsFragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RoomsFormsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set from FragmentGetContextFix. When it is true, getContext keeps returning the cached
     * wrapper even after the base context is gone.
     */
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is accepted only for the activity the existing wrapper was built from;
        // any other activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The fragment framework can call both onAttach overloads for one attach, so this flag
        // limits the injection step to a single run.
        if (!this.injected) {
            this.injected = true;
            // Fails fast if the component or the fragment type is wrong.
            FormsFragmentComponent component = (FormsFragmentComponent) generatedComponent();
            RoomsFormsFragment fragment = (RoomsFormsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Fails fast if the component or the fragment type is wrong.
            FormsFragmentComponent component = (FormsFragmentComponent) generatedComponent();
            RoomsFormsFragment fragment = (RoomsFormsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get the component context wrapper instead of
        // the bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the lock together give every thread the
        // same FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and contextFlag is false, so this
        // returns null instead of wrapping a null context.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
