/*
 * Binds one form row: executeBindings shows the form's title in statusText and attaches the row
 * click listener, and onClick turns a tap into navigation to that form's details through the list
 * ViewModel. dirtyFlags, read and written under synchronized, records what must be rebound.
 * handler and viewModel are plain fields, so assigning them does not schedule a rebind by itself.
 */
package app.sytalix.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickHandler;

import app.listeners.ClickCallback;

import com.google.android.material.textview.MaterialTextView;

import forms.FormUI;

import adapters.TextBindingAdapter;

public final class FormsItemBindingImpl extends FormsItemBinding implements ClickCallback {
    /** Static sparse array mapping specific view IDs used for binding purposes. */

    public static final android.util.SparseIntArray SPARSE_IDS;

    static {
        SPARSE_IDS = new android.util.SparseIntArray();
        SPARSE_IDS.put(com.branelor.ruralvista.R.id.end_icon, 2);
    }

    public final ClickHandler clickListener;
    public final ConstraintLayout root;
    public final MaterialTextView statusText;
    public long dirtyFlags;

    public FormsItemBindingImpl(View view) {
        // mapBindings fills three slots: 0 the root layout, 1 the status text and 2 the end icon
        // found through SPARSE_IDS.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, SPARSE_IDS));
    }

    private FormsItemBindingImpl(View view, Object[] objects) {
        super(null, view);
        // All bits stay set until invalidateAll below narrows the pending work to bit 4.
        dirtyFlags = -1L;
        ImageView endIcon = (ImageView) objects[2];
        root = (ConstraintLayout) objects[0];
        root.setTag(null);
        statusText = (MaterialTextView) objects[1];
        statusText.setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        // The handler is given this binding, the ClickCallback whose onClick starts the
        // navigation.
        clickListener = new ClickHandler(1, 11, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long mask;
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        FormUI form = handler;
        String titleStr = null;
        // Bit 4, set by invalidateAll, passes both masks, so a full rebind refreshes the title
        // (mask 5) and reattaches the listener (mask 4); with a null handler the text is set to
        // null.
        long bindingMask = mask & 5L;
        if ((bindingMask != 0L) && (form != null)) {
            titleStr = form.getTitle();
        }
        if ((mask & 4L) != 0L) {
            root.setOnClickListener(clickListener);
        }
        if ((bindingMask) != 0L) {
            TextBindingAdapter.setText(statusText, titleStr);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, means a rebind is pending.
            if (dirtyFlags == 0) return false;
        }
        return true;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // A click on the row opens the form
    @Override
    public final void onClick(int sourceId) {
        FormUI form = handler;
        com.branelor.media.sytalix.ui.FormsV2ListViewModel viewModel = this.viewModel;
        // Taps are ignored until both the form and the ViewModel are assigned; the form is
        // converted with the ViewModel's mapper before navigating.
        if (viewModel != null && form != null) {
            viewModel.navigate(new app.binding.layouts.ActionFormV2ListToFormV2Details(viewModel.getMapper().toFormV2(form), true));
        }
    }
}
