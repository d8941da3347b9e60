/*
 * Concrete footer binding that locates the submit button and privacy-policy link by id and hands
 * them to SubmitFooterBinding; it binds no data. invalidateAll sets bit 0x1 and schedules a pass,
 * and executeBindings only clears the flags, so hasPendingBindings is true only between the two.
 */
package app.binding3;

import androidx.databinding.ViewDataBinding;
import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PrivacyFooterBinding extends SubmitFooterBinding {

    /**
     * Puts the submit button in slot 1 and the privacy-policy link in slot 2 of the array that
     * mapBindings fills; slot 0 is the root, found by its tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(com.branelor.ruralvista.R.id.submit_button, 1);
        viewIds.put(com.branelor.ruralvista.R.id.privacyPolicyLink, 2);
    }


    public PrivacyFooterBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }


    private PrivacyFooterBinding(View view, Object[] bindings) {
        // Slot 2 goes to the link parameter and slot 1 to the button, matching the base
        // constructor's order.
        super(null, view, (AppCompatTextView) bindings[2], (MaterialButton) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean onFieldChange(int index, Object object, int state) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
