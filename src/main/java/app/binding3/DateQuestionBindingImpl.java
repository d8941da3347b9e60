/*
 * Binds a date question row: it puts the question's time text in the input, its label in the
 * required field label view, and passes the show-error flag and error text to the helper text.
 * Views come from a fifteen-slot lookup, slots 5 to 14 by id and 0 to 4 by tag, and the item is
 * read from an inherited field. The values are copied on passes with flag 0x1 or 0x4, while the
 * text watcher is attached only on passes with 0x4, the flag invalidateAll sets.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.ActionHandler;
import adapters.TextBindingAdapter;
import com.branelor.ruralvista.R;

public final class DateQuestionBindingImpl extends DescriptionFieldBinding {

    /**
     * Slots 6, 8, 9, 12 and 14 stay only in the bindings array; the other id-found views are
     * passed to the superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.required_field_label, 5);
        viewIdMap.put(R.id.sectionIndicatorView, 6);
        viewIdMap.put(R.id.questionsCounter, 7);
        viewIdMap.put(R.id.date_header, 8);
        viewIdMap.put(R.id.guideline, 9);
        viewIdMap.put(R.id.date_input_layout, 10);
        viewIdMap.put(R.id.date_response, 11);
        viewIdMap.put(R.id.time_header, 12);
        viewIdMap.put(R.id.time_input_layout, 13);
        viewIdMap.put(R.id.divider, 14);
    }
    /**
     * One handler per binding, reused as the input's text watcher each time executeBindings sees
     * flag 0x4.
     */
    public final ActionHandler mCallback13 = new ActionHandler(17, this);

    public long mDirtyFlags = -1L;

    public DateQuestionBindingImpl(View root) {
        // Fifteen slots, indexes 0 to 14.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, viewIdMap));
    }
    private DateQuestionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.descriptionInputText.setTag(null);
        this.helperText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Along with the outer layout at slot 0, which is cleared but kept in no field, the
        // tag-found views drop their binding tags here.
        this.requiredFieldLabel.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x4, so a full invalidation copies the values and
                // attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a change during the pass marks bits for the
            // next one.
            mDirtyFlags = 0;
        }
        // With a null item every local keeps its default: null texts and a false show-error flag.
        app.form.DateTimeQuestion item = this.item;
        java.lang.String itemTime = null;
        java.lang.String itemErrorText = null;
        java.lang.String itemLabel = null;
        boolean itemShowError = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.errorText
                    itemErrorText = item.errorText;
                    // read item.time
                    itemTime = item.getTime();
                    // read item.label
                    itemLabel = item.label;
                    // read item.showError
                    itemShowError = item.showError;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The time, read through getTime rather than a field, fills the description input
            // view.
            TextBindingAdapter.setText(this.descriptionInputText, itemTime);
            TextBindingAdapter.setText(this.requiredFieldLabel, itemLabel);
            TextBindingAdapter.showText(this.helperText, itemShowError, itemErrorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // On the invalidateAll pass the text above is written before this attach call.
            TextBindingAdapter.setTextWatcher(this.descriptionInputText, mCallback13);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
