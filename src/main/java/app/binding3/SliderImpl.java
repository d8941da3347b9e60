/*
 * Concrete binding for the scale question layout. It maps thirteen view slots into SliderBinding's
 * fields and binds the item's description and error text to two of them. invalidateAll writes
 * dirty bit 2 and requests a rebind. executeBindings takes and clears the bits under the instance
 * lock and updates the texts when bit 1 or 2 is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.form.FormAnswerItem;

import com.branelor.ruralvista.R;
import com.google.android.material.slider.Slider;

import adapters.TextBindingAdapter;

public final class SliderImpl extends SliderBinding {
    /**
     * Slots 4 to 12 by resource id; slots 0 to 3 are located through the layout's binding tags.
     */
    public static final SparseIntArray sViewIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.required_field_label, 4);
        sparseIntArray.put(R.id.sectionIndicatorView, 5);
        sparseIntArray.put(R.id.questionsCounter, 6);
        sparseIntArray.put(R.id.valueFrom, 7);
        sparseIntArray.put(R.id.toolTip, 8);
        sparseIntArray.put(R.id.valueTo, 9);
        sparseIntArray.put(R.id.slider, 10);
        sparseIntArray.put(R.id.leftLabel, 11);
        sparseIntArray.put(R.id.rightLabel, 12);
    }

    public SliderImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewIds));
    }

    private SliderImpl(View view, Object[] bindings) {
        // Field to slot mapping: counterView leftLabel (11), labelView rightLabel (12), hintView
        // toolTip (8), startLabelView valueFrom (7), endLabelView valueTo (9), minLabelView slot
        // 3, maxLabelView slot 2.
        super(null, view, (ConstraintLayout) bindings[1],
                (TextView) bindings[11],
                (AppCompatTextView) bindings[6],
                (View) bindings[4],
                (TextView) bindings[12],
                (Slider) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[9]);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only slots 0 to 3 carry binding tags, so only those four views have their tags cleared.
        this.minLabelView.setTag(null);
        this.maxLabelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FormAnswerItem formAnswerItem = this.item;
        boolean required = false;
        String description = null;
        String footer = null;
        // After invalidateAll, 2 & 3 = 2. A null item leaves description and footer null and
        // required false.
        if ((flags & 3) != 0 && formAnswerItem != null) {
            footer = formAnswerItem.errorText;
            description = formAnswerItem.description;
            required = formAnswerItem.required;
        }
        if ((flags & 3) != 0) {
            // minLabelView (slot 3) gets the description; maxLabelView (slot 2) gets the error
            // text, which showText receives along with the required flag.
            TextBindingAdapter.setText(this.minLabelView, description);
            TextBindingAdapter.showText(this.maxLabelView, required, footer);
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
