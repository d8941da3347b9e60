package com.branelor.app.main.activity;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityEntryPoint;

import com.branelor.core.ui.BaseActivity;
import com.google.android.gms.internal.measurement.m3_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import listeners.ActivityCallback;

import java.util.Objects;
import java.util.Set;

import factory.ActivityViewModel;
import factory.ActivityViewModelFactory;

import app.markers.Capability;

import viewmodel.FragmentViewModelProvider;

import hilt.GeneratedComponentHolder;

public abstract class Hilt_MainActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        u(new ActivityCallback(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.h();
        m3_2 holder =
                ((ActivityEntryPoint) (ActivityViewModel) (FragmentViewModelProvider.getEntryPoint(this, ActivityViewModel.class))).getFactoryParts();
        return new ActivityViewModelFactory((Set) (holder.D), Objects.requireNonNull(defaultViewModelProviderFactory), (Capability) (holder.E));
    }
}
