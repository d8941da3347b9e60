/*
 * Concrete binding for the link dialog. It finds the title, subtitle, text layout, input and add
 * button by id, passes the button and the input to the base class, and registers itself on the
 * root. With no bound expressions, the dirty mask only tracks the first pass, which
 * executeBindings clears.
 */
package app.attachments.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class LinkDialogBindingImpl extends LinkDialogBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.branelor.ruralvista.R.id.tv_title, 1);
        viewsWithIds.put(com.branelor.ruralvista.R.id.link_subtitle, 2);
        viewsWithIds.put(com.branelor.ruralvista.R.id.til_link_text, 3);
        viewsWithIds.put(com.branelor.ruralvista.R.id.tie_link, 4);
        // Ids fill slots 1 to 5 in the order listed, and slot 0 is the root ConstraintLayout.
        viewsWithIds.put(com.branelor.ruralvista.R.id.b_add_link, 5);
    }

    public LinkDialogBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds));
    }

    private LinkDialogBindingImpl(View view, Object[] os) {
        // Slot 5 becomes addLinkButton and slot 4 becomes linkInput; a mismatched widget type in
        // the layout throws ClassCastException here.
        super(null, view, (MaterialButton) os[5], (RequiredFieldTextInputEditText) os[4]);
        MaterialButton addLinkButton = (MaterialButton) os[5];
        MaterialTextView linkSubtitle = (MaterialTextView) os[2];
        RequiredFieldTextInputEditText tieLinkInput = (RequiredFieldTextInputEditText) os[4];
        TextInputLayout tilLinkInput = (TextInputLayout) os[3];
        MaterialTextView tvTitle = (MaterialTextView) os[1];

        ((ConstraintLayout) os[0]).setTag(null);

        // Tagging the root with this binding lets framework lookups on that view reuse this
        // instance.
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No sources are registered, so there is nothing to observe and no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The pass only resets the mask, so after it runs hasPendingBindings reports false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one pending pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist here, so every id is rejected.
        return false;
    }
}
