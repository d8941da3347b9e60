/*
 * Connects a bottom sheet dialog fragment to a dependency component. On attach it wraps the host
 * context once, builds the component through a lazily created FragmentComponentManager, and sets a
 * flag so this happens a single time. The same wrapped context is returned by getContext and used
 * to clone the layout inflater. The default view model factory is also routed through the
 * fragment, so everything created here resolves against one component.
 */
package com.branelor.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.attachments3.AttachmentsAction;

import dagger.hilt.internal.Preconditions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InsertLinkBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built from the host context on first use and kept for the fragment's lifetime;
     * onAttach(Activity) also uses it to check that a later attach comes from the same activity.
     */
    public ContextWrapper componentContext;

    /**
     * Read once, when the wrapper is created; later getContext calls reuse the stored value rather
     * than asking again.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by whichever attach callback first gets past initializeComponentContext, so component
     * lookup runs once even if both onAttach overloads fire.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach callback as called.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeated attach passes only when the stored wrapper resolves to the same activity;
        // attaching to a different activity fails here before anything is reinitialised.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        AttachmentsAction component = (AttachmentsAction) generatedComponent();
        InsertLinkBottomSheetDialog dialog = (InsertLinkBottomSheetDialog) this;
        // getClass throws NullPointerException on a null component, so a missing component fails
        // during attach instead of later.
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass Context overload may call the Activity overload above; in that case
        // injected is already true when the check below runs, and this method returns early.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        AttachmentsAction component = (AttachmentsAction) generatedComponent();
        InsertLinkBottomSheetDialog dialog = (InsertLinkBottomSheetDialog) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterO = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper around the inflater and this fragment, so views inflated for
        // the dialog are created against the fragment's context wrapper.
        return layoutInflaterO.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterO, this));
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Without a host context, no wrapped context is handed out unless the fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper; later calls keep it even if super.getContext
        // would now return something else.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
