package com.branelor.auth.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.launchdarkly.sdk.android.i0_2;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.auth.flows.LoginUiAction;

import viewmodels.FragmentViewModelProvider;

public abstract class Hilt_TermsOfUseFragment extends a0_2 implements GeneratedComponentManagerHolder {

    public boolean disableGetContextFix;

    public volatile h_2 componentManager;

    public l_2 componentContext;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final void H(Activity activity) {
        // Marks the superclass attach callback as called.
        this.f0_3 = true;
        l_2 componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || h_2.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginUiAction component = (LoginUiAction) generatedComponent();
        TermsOfUseFragment fragment = (TermsOfUseFragment) this;
        component.getClass();
    }

    @Override
    public final void I(Context context) {
        super.I(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LoginUiAction component = (LoginUiAction) generatedComponent();
        TermsOfUseFragment fragment = (TermsOfUseFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater O(Bundle bundle) {
        LayoutInflater layoutInflaterO = super.O(bundle);
        return layoutInflaterO.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflaterO, this));
    }

    @Override // components.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new h_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final x1 h() {
        return FragmentViewModelProvider.fragmentFactory(this, super.h());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.r();
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.disableGetContextFix = i0_2.H(super.r());
        }
    }

    // Without a host context, no wrapped context is handed out unless the fix is disabled.
    @Override
    public final Context r() {
        if (super.r() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }
}
