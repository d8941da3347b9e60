/*
 * Binds an attachments question layout to a form item. The constructor finds the views, hands them
 * to FormQuestionsBinding and marks itself dirty. executeBindings then copies the item's
 * description, required flag and error text into two text views. dirtyFlags is read and cleared
 * under the instance lock, so invalidateAll, hasPendingBindings and executeBindings agree on
 * whether a bind is pending.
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
import com.google.android.material.button.MaterialButton;
import adapters.TextBindingAdapter;

public final class AttachmentsFormBinding extends FormQuestionsBinding {
    /**
     * Maps view resource ids to slots in the array built by mapBindings; slots 0 to 3 are not
     * listed and are found through the layout's binding tags instead.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * bind runs.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.required_field_label, 4);
        sparseIntArray.put(R.id.sectionIndicatorView, 5);
        sparseIntArray.put(R.id.questionsCounter, 6);
        sparseIntArray.put(R.id.rv_attachments, 7);
        sparseIntArray.put(R.id.attach_file_button, 8);
        sparseIntArray.put(R.id.divider4, 9);
        sparseIntArray.put(R.id.attachments_limit_tv, 10);
    }

    public AttachmentsFormBinding(View view) {
        // Eleven slots, indices 0 to 10, covering the highest index in sViewIds.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewIds));
    }

    private AttachmentsFormBinding(View view, Object[] bindings) {
        // Slots in superclass parameter order: attach button 8, limit text 10, layout 1, questions
        // counter 6, required label 4, attachments list 7, then text views 3 and 2.
        super(null, view, (MaterialButton) bindings[8],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[6],
                (View) bindings[4],
                (RecyclerView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Snapshot and clear together, so a flag set while binding runs is kept for the next pass
        // rather than lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FormAnswerItem formAnswerItem = this.formQuestions;
        boolean required = false;
        String description = null;
        String footer = null;
        // Mask 5 covers the bit 4 set by invalidateAll (4 & 5 = 4). With a null item both views
        // still update, receiving null text and required false.
        if ((flags & 5) != 0 && formAnswerItem != null) {
            footer = formAnswerItem.errorText;
            description = formAnswerItem.description;
            required = formAnswerItem.required;
        }
        if ((flags & 5) != 0) {
            TextBindingAdapter.setText(this.descriptionText, description);
            TextBindingAdapter.showText(this.footerText, required, footer);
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
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
