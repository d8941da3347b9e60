package com.branelor.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.x1;

import com.branelor.core.ui.BaseFragmentVM;
import com.launchdarkly.sdk.android.i0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.chat2.ChatNavigator;

import viewmodel.FragmentViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
public abstract class Hilt_MessagesListFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean isApplicationContext;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final x1 h() {
        return FragmentViewModelProvider.getFragmentFactory(this, super.h());
    }

    @Override
    public final Context r() {
        if (super.r() == null && !this.isApplicationContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void I(Context value) {
        super.I(value);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChatNavigator) generatedComponent()).getClass();
            MessagesListFragment chatFragment = (MessagesListFragment) this;
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater inflater = super.O(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void H(Activity activity) {
        this.f0_3 = true;
        FragmentContextWrapper existingContext = this.componentContext;
        Preconditions.checkState(existingContext == null || FragmentComponentManager.b(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChatNavigator) generatedComponent()).getClass();
            MessagesListFragment chatFragment = (MessagesListFragment) this;
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.r(), this);
            this.isApplicationContext = i0_2.H(super.r());
        }
    }
}
