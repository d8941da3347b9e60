/*
 * Base class for AttachmentsBottomSheetDialog that connects Hilt's fragment component handling to
 * a Material bottom sheet dialog fragment. Each onAttach overload builds one context wrapper. On
 * the first attach it sets injected and casts the component to AttachmentsIntent and the instance
 * to AttachmentsBottomSheetDialog. generatedComponent() creates a FragmentComponentManager lazily
 * under double-checked locking and returns its component. getContext and onGetLayoutInflater hand
 * out wrapper contexts, and the default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.branelor.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import app.attachments3.AttachmentsIntent;

public abstract class Hilt_AttachmentsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread reading it without the lock sees a manager that has been fully
     * constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Final monitor object, so every thread synchronizes on the same object while the manager is
     * created.
     */
    public final Object componentLock = new Object();
    /**
     * Plain ContextWrapper that is built once in ensureComponentManager and returned by
     * getContext.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even if super.getContext() is null.
     */
    public boolean contextChecked;
    /**
     * Set on the first attach, so the component lookup in onAttach runs only once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Once a wrapper exists, attaching to any other activity makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException on the first attach if the component is not an
            // AttachmentsIntent or the instance is not an AttachmentsBottomSheetDialog.
            AttachmentsIntent attachmentsIntent = (AttachmentsIntent) generatedComponent();
            AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = (AttachmentsBottomSheetDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            AttachmentsIntent attachmentsIntent = (AttachmentsIntent) generatedComponent();
            AttachmentsBottomSheetDialog attachmentsBottomSheetDialog = (AttachmentsBottomSheetDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets a new wrapper built around it, apart from the stored
        // componentManager.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Tested outside and then inside the lock, so the lock is skipped after creation and only
        // one manager is ever stored.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, so ViewModels can be supplied
        // through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext(), because getContext in this class calls back into this
            // method.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only together with the first wrapper.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context, unless the flag allows the wrapper to be
        // returned anyway.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
