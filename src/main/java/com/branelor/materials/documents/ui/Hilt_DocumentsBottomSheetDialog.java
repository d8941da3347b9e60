/*
 * Base class for the documents bottom sheet dialog, built on BottomSheetDialogFragment, that wires
 * in a DI component and hands the dialog a file downloader. Each onAttach builds the context
 * wrapper and then calls injectOnce. injectOnce pulls a PermissionChecker from the component's
 * singletonC.permissionCheckerProvider and passes it to setFileDownloader. getContext and
 * onGetLayoutInflater give out the wrapped context, and generatedComponent builds its manager
 * lazily.
 */
package com.branelor.materials.documents.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentImpl;

import app.android.PermissionChecker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import documents2.DocumentsDownloadListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DocumentsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Limits setFileDownloader to one call per instance, even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A dialog kept across a host change fails here, since the existing wrapper's activity
        // must be this one.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained."
        );
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a new wrapper means layouts inflated for the sheet resolve their context
        // through this dialog rather than through the bare host.
        return superLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and the fix flag unset, the dialog reports no context; otherwise it
        // builds or reuses the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }




    public final void initComponentContext() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is raised before the provider lookup, so a failure there is not attempted
            // again on a later attach.
            injected = true;
            // The component must be a ComponentImpl.FragmentCImpl for the casts to hold. The
            // checker comes from its singletonC provider, so whether it is shared depends on that
            // provider.
            DocumentsDownloadListener documentsDownloadListener = (DocumentsDownloadListener) generatedComponent();
            ((DocumentsBottomSheetDialog) this).setFileDownloader((PermissionChecker) ((ComponentImpl.FragmentCImpl) documentsDownloadListener).singletonC.permissionCheckerProvider.get());
        }
    }
}
