/*
 * Binds a question row that combines a dropdown and a radio group. It locates eleven views and
 * hands them to the RadioGroupDropdownBinding base. On rebind it copies the item's title into
 * labelView, and its error text and error visibility into hintView. invalidateAll sets flag 2 and
 * schedules a rebind; executeBindings takes and clears the flags under the lock. Any bit within
 * mask 3 then pushes the current item to both views, or empty values when item is null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.form.FormAnswerItem;

public final class QuestionFormBinding extends RadioGroupDropdownBinding {
    /**
     * Slots 4 to 10 are looked up by id. Slots 0 to 3 are not listed and come from view tags,
     * which the constructor clears once mapping is done.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.required_field_label, 4);
        viewIndexMap.put(R.id.sectionIndicatorView, 5);
        viewIndexMap.put(R.id.questionsCounter, 6);
        viewIndexMap.put(R.id.menu, 7);
        viewIndexMap.put(R.id.dropdown_menu, 8);
        viewIndexMap.put(R.id.radioGroup, 9);
        viewIndexMap.put(R.id.divider5, 10);
    }

    public QuestionFormBinding(View view) {
        // 11 slots, indices 0 to 10.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIndexMap));
    }

    private QuestionFormBinding(View view, Object[] bindings) {
        // Positional order must match the base constructor: inner layout [1], dropdown [8], its
        // TextInputLayout [7], counter [6], radio group [9], required label [4], then the two text
        // views [3] and [2].
        super((Object) null, view, (ConstraintLayout) bindings[1], (AutoCompleteTextView) bindings[8], (TextInputLayout) bindings[7], (AppCompatTextView) bindings[6], (RadioGroup) bindings[9], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        View divider = (View) bindings[10];
        AutoCompleteTextView dropdownMenu = (AutoCompleteTextView) bindings[8];
        TextInputLayout menuLayout = (TextInputLayout) bindings[7];
        AppCompatTextView questionsCounter = (AppCompatTextView) bindings[6];
        RadioGroup radioGroup = (RadioGroup) bindings[9];
        View requiredFieldLabel = (View) bindings[4];
        View sectionIndicator = (View) bindings[5];
        layout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // These two text views were found by tag, so their tags are cleared here, the same as for
        // the inner and root layouts.
        this.labelView.setTag((Object) null);
        this.hintView.setTag((Object) null);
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
        // Read once into a local, so the whole pass works from one item even if the field is
        // reassigned during it.
        FormAnswerItem formAnswerItem = this.item;
        long maskedFlags = flags & 3;
        // A null item still clears the views: the title and error text become null and the error
        // is hidden, so text from an earlier item does not stay on screen.
        if (maskedFlags == 0 || formAnswerItem == null) {
            subtitleVisible = false;
            subtitle = null;
            title = null;
        } else {
            subtitle = formAnswerItem.errorText;
            title = formAnswerItem.title;
            subtitleVisible = formAnswerItem.showError;
        }
        // Example: after invalidateAll, flags is 2 and 2 & 3 = 2, so both views are updated; a
        // pass with flags 0 skips them.
        if (maskedFlags != 0) {
            TextBindingAdapter.bindText(this.labelView, title);
            TextBindingAdapter.showText(this.hintView, subtitleVisible, subtitle);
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
            // Replaces any pending bits with 2, which lies inside the mask 3 checked by
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so a change to item reaches the views through
        // invalidateAll rather than through this callback.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
