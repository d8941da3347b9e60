/*
 * Provides Hilt wiring for a BaseFragmentVM fragment whose members are injected by
 * MessagesNotificationsComponent. Both onAttach overloads first ensure the context wrapper, then
 * call injectFragment, which runs the injection once per instance. getContext, the layout inflater
 * and the ViewModel factory go through Hilt helpers, and the component manager is created lazily
 * under componentLock.
 */
package com.branelor.media.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;


import app.android.PermissionChecker;

import settings.MessagesNotificationsComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MessagesNotificationsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
  /**
   * Created lazily from the superclass context and returned by getContext from then on.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Decides whether getContext keeps returning the wrapper once super.getContext() is null. It
   * only becomes true together with the wrapper.
   */
  public boolean hasInjectedContext;

  /**
   * Declared volatile for the double-checked creation in componentManager() and
   * generatedComponent().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set only in injectFragment, which is why a second call does nothing.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A repeat attach must use the activity the existing wrapper was built from. A different
    // activity makes checkState throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is prepared before injection, so anything injected that asks for the fragment
    // context receives the wrapper.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater clone uses a fragment-bound wrapper context for the views it inflates.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Either getter may create the manager first. The locked re-check prevents a duplicate.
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
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, right after the wrapper is first built.
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // With the host context gone and the flag false, null is returned. Otherwise the wrapper is
    // returned, and it is created first if needed.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void injectFragment() {
    if (!injected) {
      // Set before injecting, so a nested onAttach during injection skips this block.
      injected = true;
      MessagesNotificationsComponent component = (MessagesNotificationsComponent) generatedComponent();
      // The cast fails with ClassCastException if the subclass is not
      // MessagesNotificationsFragment.
      MessagesNotificationsFragment fragment = (MessagesNotificationsFragment) this;
      // the provided instance is fetched but not stored
      component.injectMessagesNotificationsFragment(fragment);
    }
  }
}
