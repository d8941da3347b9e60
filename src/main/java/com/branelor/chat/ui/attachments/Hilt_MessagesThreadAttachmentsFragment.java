/*
 * Hooks a fragment base into Hilt. On the first attach it wraps the host context together with the
 * fragment and looks up the fragment's component once. It then sends layout inflation, getContext
 * and the default ViewModel factory through Hilt. generatedComponent and componentManager share
 * one lazily built manager, guarded by componentLock. initContext reads the host context from the
 * superclass, so it only works once super.onAttach has run.
 */
package com.branelor.chat.ui.attachments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.chat.attachments.MessagesThreadAttachmentsFragmentComponent;

import com.branelor.core.ui.BaseFragmentVM;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
public abstract class Hilt_MessagesThreadAttachmentsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Holds the host context wrapped with this fragment. initContext builds it once, getContext
     * returns it, and a later onAttach(Activity) compares its activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Copies the FragmentGetContextFix flag. When it is true, getContext keeps returning the
     * wrapper after the superclass context has become null.
     */
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    /**
     * Volatile, so the unlocked null check sees a manager that was fully built under
     * componentLock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Both onAttach overloads share this flag, so the component lookup runs on the first attach
     * only.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContextWrapper;
        // A first attach passes because no wrapper exists yet. A later attach must come from the
        // activity the wrapper was built on, or the check fails.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injected) {
            this.injected = true;
            MessagesThreadAttachmentsFragmentComponent component = (MessagesThreadAttachmentsFragmentComponent) generatedComponent();
            MessagesThreadAttachmentsFragment fragment = (MessagesThreadAttachmentsFragment) this;
            // only checks that the component is not null
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            MessagesThreadAttachmentsFragmentComponent component = (MessagesThreadAttachmentsFragmentComponent) generatedComponent();
            MessagesThreadAttachmentsFragment fragment = (MessagesThreadAttachmentsFragment) this;
            // only checks that the component is not null
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater instead of changing it. Views inflated here get a context bound to
        // the fragment, and the parent's inflater is left untouched.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock stops two threads from each
        // building a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt, whose factory becomes this fragment's default for
        // ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. If the flag is false this returns
        // null; if it is true, the wrapper built earlier is returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initContext();
        return this.componentContextWrapper;
    }
}
