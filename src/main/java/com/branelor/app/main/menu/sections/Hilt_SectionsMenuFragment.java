package com.branelor.app.main.menu.sections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import com.launchdarkly.sdk.android.i0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import sections.SectionsMenuComponent;

import viewmodel.FragmentViewModelProvider;

import hilt.GeneratedComponentHolder;

import checks.Preconditions;

public abstract class Hilt_SectionsMenuFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentHolder {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextChecked;
    public boolean injected = false;

    @Override
    public final void H(Activity activity) {
        f0_3 = true;
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        if (!injected) {
            injected = true;
            SectionsMenuComponent sectionsMenuComponent = (SectionsMenuComponent) generatedComponent();
            SectionsMenuFragment sectionsMenuFragment = (SectionsMenuFragment) this;
        }
    }

    @Override
    public final void I(Context context) {
        super.I(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            SectionsMenuComponent sectionsMenuComponent = (SectionsMenuComponent) generatedComponent();
            SectionsMenuFragment sectionsMenuFragment = (SectionsMenuFragment) this;
        }
    }

    @Override
    public final LayoutInflater O(Bundle savedInstanceState) {
        LayoutInflater result = super.O(savedInstanceState);
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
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
    public final ViewModelProvider.Factory h() {
        return FragmentViewModelProvider.getFragmentFactory(this, super.h());
    }

    @Override
    public final Context r() {
        if (super.r() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager.FragmentContextWrapper(super.r(), this);
            contextChecked = i0_2.H(super.r());
        }
    }
}
