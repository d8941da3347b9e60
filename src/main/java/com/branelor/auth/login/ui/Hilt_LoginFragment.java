/*
 * Gives the login fragment a dependency component and a wrapped context. Both attach callbacks
 * create the wrapper around the host context first and then obtain the component once, guarded by
 * the injected flag. componentManager and generatedComponent share one lazily created
 * FragmentComponentManager, so whichever is called first builds it. getContext and
 * onGetLayoutInflater hand out that wrapped context, and the view model factory is routed through
 * the fragment, so views and view models see the same component.
 */
package com.branelor.auth.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.auth.flows.LoginUiEffect;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LoginFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Captured from the host context together with the wrapper, and not refreshed afterwards.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile for the lock-free fast path in componentManager and generatedComponent; both write
     * this one field.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Typed as the fragment wrapper, so the results of createContextWrapper are cast to it; it
     * stays null until the first attach or getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps component lookup to a single pass across both attach overloads and any repeated
     * attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // The first attach always passes because no wrapper exists yet; a later attach must
        // resolve to the same activity or it fails.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the injected check so the wrapper exists even when lookup is skipped.
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginUiEffect component = (LoginUiEffect) generatedComponent();
        LoginFragment fragment = (LoginFragment) this;
        // Dereferences the component so that a null result raises NullPointerException right here.
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        // If the superclass forwards to the Activity overload, lookup has already happened there
        // and this method returns early at the flag check.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginUiEffect component = (LoginUiEffect) generatedComponent();
        LoginFragment fragment = (LoginFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterO = super.onGetLayoutInflater(bundle);
        // Inflated views get a context tied to this fragment instead of the plain inflater's
        // context.
        return layoutInflaterO.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterO, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Same lazy creation as in generatedComponent; the lock makes sure at most one manager is
        // ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // components.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the manager, which builds the fragment component; the manager itself is
        // created at most once.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory with the fragment so view models can be created
        // through its component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only on this first initialisation, and it governs later getContext calls
            // when the host context is null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Without a host context, no wrapped context is handed out unless the fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // When the host context is null and the fix is disabled, a wrapper created earlier is
        // still returned.
        initializeComponentContext();
        return this.componentContext;
    }
}
