package com.branelor.imageeditor;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import appcomponents.ActivityComponentImpl;

import com.branelor.core.ui.BaseActivity;
import com.google.android.gms.internal.measurement.m3_2;

import callbacks.ActivityCallback;

import java.util.Objects;
import java.util.Set;

import viewmodels.EditorDependencies;
import viewmodels.ImageEditorViewModelFactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.markers.Capability;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ImageEditorActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        u(new ActivityCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        m3_2 dependencies = ((ActivityComponentImpl) (EditorDependencies) FragmentViewModelProvider.entryPoint(this, EditorDependencies.class)).factoryDependencies();
        return new ImageEditorViewModelFactory((Set) dependencies.D, Objects.requireNonNull(defaultViewModelProviderFactory), (Capability) dependencies.E);
    }
}
