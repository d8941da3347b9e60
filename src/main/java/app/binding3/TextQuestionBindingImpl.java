/*
 * Binds a text question with an optional length limit: it shows the answer, the label and the
 * error, and when the item's limit is positive it enables the input layout's counter and caps the
 * input length at that limit. A null item or a limit of zero or less disables the counter and uses
 * Integer.MAX_VALUE as the cap. Views come from eleven slots, 6 to 10 by id and 0 to 5 by tag, and
 * the watcher is attached on passes with flag 0x4.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di.ActionHandler;
import adapters.TextBindingAdapter;
import com.branelor.ruralvista.R;

public final class TextQuestionBindingImpl extends DateTimeQuestionBinding {

    /**
     * Slots 7, 9 and 10 stay only in the bindings array; 6 and 8 reach the superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.required_field_label, 6);
        viewIdMap.put(R.id.sectionIndicatorView, 7);
        viewIdMap.put(R.id.questionsCounter, 8);
        viewIdMap.put(R.id.divider4, 9);
        viewIdMap.put(R.id.textView, 10);
    }
    /**
     * One handler per binding, reused as the input's text watcher whenever flag 0x4 is seen.
     */
    public final ActionHandler mCallback14 = new ActionHandler(18, this);

    public long mDirtyFlags = -1L;

    public TextQuestionBindingImpl(View root) {
        // Eleven slots, indexes 0 to 10.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIdMap));
    }
    private TextQuestionBindingImpl(View root, Object[] bindings) {
        // Arguments follow that superclass's order, root first and a null binding component last.
        super(root
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , null
            );
        this.headerText.setTag(null);
        this.inputLayout.setTag(null);
        this.inputText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.questionLayout.setTag(null);
        this.responseText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Read once for the pass; a null item keeps the limit at 0, which turns the counter off.
        app.form.NumericItem item = this.item;
        java.lang.String itemErrorText = null;
        java.lang.String itemLabel = null;
        boolean counterEnabled = false;
        int itemDirectUse = 0;
        java.lang.String itemAnswerText = null;
        int maxLength = 0;
        boolean itemShowError = false;

        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.errorText
                    itemErrorText = item.errorText;
                    // read item.label
                    itemLabel = item.label;
                    // read item.showError
                    itemShowError = item.showError;
                    // read item.limit
                    itemDirectUse = item.limit;
                    // read item.answerText
                    itemAnswerText = item.answerText;
                }


                // read item.limit > 0
                counterEnabled = (itemDirectUse) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(counterEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read counterEnabled ? item.limit : java.lang.Integer.MAX_VALUE
                maxLength = counterEnabled ? itemDirectUse : java.lang.Integer.MAX_VALUE;
        }
        // Worked case: limit 140 enables the counter, sets its maximum to 140 and caps input at
        // 140; limit 0 disables it, sets the maximum to 0 and leaves the cap at Integer.MAX_VALUE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.inputLayout.setCounterEnabled(counterEnabled);
            // The counter maximum takes the raw limit even when the counter is off, while the
            // length cap uses the adjusted maxLength.
            this.inputLayout.setCounterMaxLength(itemDirectUse);
            // The cap is set before the answer text below.
            TextBindingAdapter.setMaxLength(this.inputText, maxLength);
            TextBindingAdapter.setText(this.inputText, itemAnswerText);
            TextBindingAdapter.setText(this.headerText, itemLabel);
            TextBindingAdapter.showText(this.responseText, itemShowError, itemErrorText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // On the invalidateAll pass the texts above are written before this attach call.
            TextBindingAdapter.setTextWatcher(this.inputText, mCallback14);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
