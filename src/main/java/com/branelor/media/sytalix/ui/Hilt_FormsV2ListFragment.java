package com.branelor.media.sytalix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import com.launchdarkly.sdk.android.i0_2;

import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.l_2;

import formsmodule.FormsV2ListFragment_GeneratedInjector;

import viewmodels.FragmentViewModelProvider;

import components.GeneratedComponentHolder;

import checks.Preconditions;

public abstract class Hilt_FormsV2ListFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentHolder {

    /**
     * The context wrapper returned by {@link #getContext()}.
     *
     * It is created once and bound to the first attached Activity; attaching to a different
     * Activity later fails the check in {@link #onAttach(Activity)}.
     */
    public l_2 componentManager;

    @Override
    @CallSuper
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentManager == null || h_2.b(componentManager) == activity,
                                 "onAttach called multiple times with different Context!" +
                                 " Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            FormsV2ListFragment_GeneratedInjector injector = (FormsV2ListFragment_GeneratedInjector) this.generatedComponent();
            FormsV2ListFragment fragment = (FormsV2ListFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Fetches the component and checks its type; no members are injected here.
            FormsV2ListFragment_GeneratedInjector injector = (FormsV2ListFragment_GeneratedInjector) this.generatedComponent();
            FormsV2ListFragment fragment = (FormsV2ListFragment) this;
            injector.getClass();
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new l_2(super.getContext(), this);
            contextReady = i0_2.H(super.getContext());
        }
    }

    public boolean contextReady;

    @Override
    @Nullable
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /** The lock guarding creation of the component manager. */
    public final Object componentLock = new Object();

    /** The cached component manager. */
    public volatile h_2 generatedComponentManager;

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new h_2(this);
                }
            }
        }
        return generatedComponentManager.c();
    }

    public boolean injected = false;

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentViewModelProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }

}
