/*
 * Gives RemoveMessageFlagBottomSheetDialog a Hilt base on top of the Material
 * BottomSheetDialogFragment. The component manager is made lazily and shared by generatedComponent
 * and componentManager. The Context and LayoutInflater are wrapped so the dialog's views can reach
 * the fragment component, and default view models go through Hilt's factory. Each onAttach
 * overload builds the wrapper, then runs the injected block once, casting the component to
 * ChatActionHandler and this object to RemoveMessageFlagBottomSheetDialog.
 */
package com.branelor.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import app.chat2.ChatActionHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
public abstract class Hilt_RemoveMessageFlagBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public FragmentContextWrapper componentContext;
    /**
     * Double-checked: the unlocked read is cheap once the field is set, and the second read under
     * componentLock keeps two threads from each building a manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Filled from FragmentGetContextFix when the wrapper is made. true lets getContext hand back
     * the wrapper after detachment instead of null.
     */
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
        return this.componentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isApplicationContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context value) {
        super.onAttach(value);
        ensureComponentContext();
        // Because injected flips first, onAttach(Context) and onAttach(Activity) together still
        // run this block only once.
        if (!this.injected) {
            this.injected = true;
            ((ChatActionHandler) generatedComponent()).getClass();
            RemoveMessageFlagBottomSheetDialog dialog = (RemoveMessageFlagBottomSheetDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The dialog's inflater is cloned into a component wrapper, so inflated views can resolve
        // the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper existingContext = this.componentContext;
        // The check only fails when a wrapper already exists and its activity differs from this
        // one.
        Preconditions.checkState(existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ChatActionHandler) generatedComponent()).getClass();
            RemoveMessageFlagBottomSheetDialog dialog = (RemoveMessageFlagBottomSheetDialog) this;
        }
    }

    /**
     * The wrapper is made on the first call that finds it null. Both onAttach overloads and
     * getContext call this, and whichever comes first builds it.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isApplicationContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
