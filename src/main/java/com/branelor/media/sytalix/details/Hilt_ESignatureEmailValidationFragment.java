/*
 * Hilt base for ESignatureEmailValidationFragment. It gives the fragment a context wrapper tied to
 * a FragmentComponentManager, builds the manager lazily under a lock, and passes view model
 * creation to Hilt's default factory. Attaching creates the wrapper once through
 * initComponentManager. On the first attach it fetches the component, casting it to ItemMarker and
 * the instance to ESignatureEmailValidationFragment, so any other subclass or component type
 * throws ClassCastException. Later getContext calls and the layout inflater use the wrapped
 * context.
 */
package com.branelor.media.sytalix.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.sytalix.ui.ItemMarker;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ESignatureEmailValidationFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {

    @Nullable
    public ContextWrapper componentManager;
    /**
     * Volatile, and written only inside the synchronized block in generatedComponent, so
     * concurrent first calls still create a single manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean needsContextFix = false;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, the activity it resolves to must be the one now attaching.
        // Otherwise Preconditions.checkState throws and the attach fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ItemMarker) generatedComponent()).getClass();
            ((ESignatureEmailValidationFragment) this).getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initComponentManager();
        // The Context overload skips the activity check but shares the injected flag, so the
        // component is still fetched at most once.
        if (!this.injected) {
            this.injected = true;
            ((ItemMarker) generatedComponent()).getClass();
            ((ESignatureEmailValidationFragment) this).getClass();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@NonNull Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories, which returns the factory
        // this fragment uses by default for view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final Context getContext() {
        // While the fragment is attached, super.getContext() is non-null and the wrapper is
        // returned. After detach it is null, and the wrapper is returned only if needsContextFix
        // was set.
        if (super.getContext() != null || this.needsContextFix) {
            initComponentManager();
            return this.componentManager;
        }
        return null;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
