/*
 * Gives an announcement detail fragment a Hilt-backed context and component. The first onAttach
 * wraps the host context in a FragmentContextWrapper, creates the component on demand in
 * generatedComponent and sets injected so the component is not fetched again. The same wrapper is
 * then returned from getContext and used to clone the layout inflater, so inflation and lookups
 * resolve against this fragment's component. ViewModel creation goes through Hilt's fragment
 * factory, which wraps the factory the superclass supplies.
 */
package com.branelor.rooms.streams.ui.announcements;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import announcementdetail.AnnouncementDetailFragmentEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AnnouncementDetailFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
  /**
   * Set once by initializeComponentContext and kept for the fragment's lifetime. While it is null,
   * onAttach(Activity) skips its activity check.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Decides what getContext returns once the fragment's real context is null: true keeps returning
   * the wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Written once under componentManagerLock; volatile makes the fast-path read outside the lock
   * safe to rely on.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards the injection step so that repeated attaches, through either overload, do not fetch the
   * component again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Ensures a second attach uses the activity the wrapper was built from; a different activity
    // fails this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if(!injected) {
      injected = true;
      // The cast throws if the component does not implement AnnouncementDetailFragmentEntryPoint,
      // and the following cast throws if this is not an AnnouncementDetailFragment.
      AnnouncementDetailFragmentEntryPoint injector = (AnnouncementDetailFragmentEntryPoint) generatedComponent();
      AnnouncementDetailFragment fragment = (AnnouncementDetailFragment) this;
      // No members to inject; only the component and fragment types are checked.
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This overload skips the same-activity check that onAttach(Activity) makes.
    super.onAttach(context);
    initializeComponentContext();
    if(!injected) {
      injected = true;
      AnnouncementDetailFragmentEntryPoint injector = (AnnouncementDetailFragmentEntryPoint) generatedComponent();
      AnnouncementDetailFragment fragment = (AnnouncementDetailFragment) this;
      injector.getClass();
    }
  }

  public final void initializeComponentContext() {
    if(componentContext == null) {
      // This uses super.getContext, because the overridden getContext would call this method
      // again.
      Context context = super.getContext();
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so views inflated for this fragment see the
    // component context.
    return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Only the first caller to find the manager null takes the lock; the inner check keeps a
    // second thread from replacing a manager that was just built.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // This returns null only when the fragment has no context and the fix is enabled. In every
    // other case it returns the wrapper, creating it first if needed.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
