/*
 * Binds a single-select question row. It locates ten views and passes them to
 * RadioQuestionBindingBase. On rebind it writes the model's title into hintText, and its error
 * text and error visibility into errorText. invalidateAll sets flag 2 and schedules a rebind;
 * executeBindings takes and clears the flags under the lock and updates both views when any bit of
 * mask 3 is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;

import adapters.TextBindingAdapter;
import app.form.FormAnswerItem;

public final class RadioQuestionBinding extends RadioQuestionBindingBase {
    /**
     * Two ids, requiredFieldLabel and required_field_label, map to separate slots 4 and 9. Slots 0
     * to 3 are taken from view tags instead.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.requiredFieldLabel, 4);
        viewIndexMap.put(R.id.sectionIndicatorView, 5);
        viewIndexMap.put(R.id.questionsCounter, 6);
        viewIndexMap.put(R.id.radioGroup, 7);
        viewIndexMap.put(R.id.divider6, 8);
        viewIndexMap.put(R.id.required_field_label, 9);
    }

    public RadioQuestionBinding(View view) {
        // 10 slots, indices 0 to 9.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIndexMap));
    }

    private RadioQuestionBinding(View view, Object[] bindings) {
        // Order must match the base constructor: layout [1], title counter [6], radio group [7],
        // required label [4], then hintText from slot 3 and errorText from slot 2.
        super((Object) null, view, (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[6], (RadioGroup) bindings[7], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        View divider = (View) bindings[8];
        AppCompatTextView questionsCounter = (AppCompatTextView) bindings[6];
        RadioGroup radioGroup = (RadioGroup) bindings[7];
        View requiredFieldLabel = (View) bindings[4];
        TextView requiredFieldText = (TextView) bindings[9];
        View sectionIndicator = (View) bindings[5];
        this.rootLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.errorText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String subtitle;
        String title;
        boolean subtitleVisible;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model is declared in the base as MultipleChoiceRequiredQuestion and read here through
        // the FormAnswerItem type, which supplies the title, errorText and showError fields. It is
        // read once, so one pass uses one model.
        FormAnswerItem formAnswerItem = this.model;
        long maskedFlags = flags & 3;
        // With a null model the views are still bound: both texts become null and the error is
        // hidden, clearing what an earlier model left.
        if (maskedFlags == 0 || formAnswerItem == null) {
            subtitleVisible = false;
            subtitle = null;
            title = null;
        } else {
            subtitle = formAnswerItem.errorText;
            title = formAnswerItem.title;
            subtitleVisible = formAnswerItem.showError;
        }
        // Example: flags 2 gives 2 & 3 = 2, so both views are set; flags 0 leaves them unchanged.
        if (maskedFlags != 0) {
            TextBindingAdapter.bindText(this.hintText, title);
            TextBindingAdapter.showText(this.errorText, subtitleVisible, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, inside the mask 3 that executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so model changes appear only after a rebind with a
        // flag in mask 3, such as the one invalidateAll requests.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
