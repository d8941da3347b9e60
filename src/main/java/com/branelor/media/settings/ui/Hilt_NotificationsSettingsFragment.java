package com.branelor.media.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.x1;

import checks.Preconditions;

import com.branelor.core.ui.BaseFragmentVM;
import com.launchdarkly.sdk.android.i0_2;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.l_2;

import app.di.InjectionComponent;

import app.android.PermissionChecker;

import settings.NotificationsSettingsComponent;

import viewmodels.FragmentViewModelProvider;

public abstract class Hilt_NotificationsSettingsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentHolder {
  public l_2 contextWrapper;

  public boolean hasInjectedContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void H(Activity activity) {
    f0_3 = true;
    l_2 wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final void I(Context context) {
    super.I(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final LayoutInflater O(Bundle savedInstanceState) {
    LayoutInflater inflater = super.O(savedInstanceState);
    return inflater.cloneInContext(new l_2(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new l_2(super.r(), this);
      hasInjectedContext = i0_2.H(super.r());
    }
  }

  @Override
  public final x1 h() {
    return FragmentViewModelProvider.provideFactory(this, super.h());
  }

  @Override
  public final Context r() {
    if (super.r() == null && !hasInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void injectFragment() {
    if (!injected) {
      injected = true;
      NotificationsSettingsComponent component = (NotificationsSettingsComponent) generatedComponent();
      ((NotificationsSettingsFragment) this).permissionChecker = (PermissionChecker) ((InjectionComponent) component).activityComponent.permissionCheckerProvider.get();
    }
  }
}
