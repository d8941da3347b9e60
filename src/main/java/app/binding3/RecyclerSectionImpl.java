/*
 * Concrete binding for the multiple select question layout. It maps nine view slots into
 * RecyclerSectionBinding's fields. On each bind it writes the item's description to labelView, and
 * passes the required flag with the error text to TextBindingAdapter.showText for hintView. Dirty
 * bits are guarded by the instance lock, set to 2 by invalidateAll and consumed by
 * executeBindings.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.FormAnswerItem;

import com.branelor.ruralvista.R;

import adapters.TextBindingAdapter;

public final class RecyclerSectionImpl extends RecyclerSectionBinding {
    /**
     * Slots 4 to 8 by resource id; slots 0 to 3 come from binding tags in the layout.
     */
    public static final SparseIntArray sViewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.required_field_label, 4);
        sparseIntArray.put(R.id.sectionIndicatorView, 5);
        sparseIntArray.put(R.id.questionsCounter, 6);
        sparseIntArray.put(R.id.options, 7);
        sparseIntArray.put(R.id.divider7, 8);
    }

    public RecyclerSectionImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewIds));
    }

    private RecyclerSectionImpl(View view, Object[] bindings) {
        // divider receives required_field_label (slot 4), titleView receives questionsCounter
        // (slot 6), and options (slot 7) becomes recyclerView.
        super(null, view, (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[6],
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear together, so an invalidateAll that lands during binding is kept for
        // the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormAnswerItem formAnswerItem = this.item;
        String description = null;
        String footer = null;
        boolean required = false;
        // The 2 from invalidateAll gives 2 & 3 = 2. With a null item both views still update, with
        // null text and required false.
        if ((flags & 3) != 0 && formAnswerItem != null) {
            footer = formAnswerItem.errorText;
            description = formAnswerItem.description;
            required = formAnswerItem.required;
        }
        if ((flags & 3) != 0) {
            TextBindingAdapter.setText(this.labelView, description);
            TextBindingAdapter.showText(this.hintView, required, footer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
