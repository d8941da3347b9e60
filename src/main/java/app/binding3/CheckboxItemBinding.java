/*
 * Keeps the single check box of a multiple-option row together with a public answer option that
 * the subclass reads on each rebind; inflate builds the row from its layout.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.form.AnswerOption;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public CheckboxItemBinding(Object _bindingComponent, View _root
        , com.google.android.material.checkbox.MaterialCheckBox checkBox
    ) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
    }
    /**
     * Assigning this field schedules nothing; call invalidateAll afterwards so executeBindings
     * reads the new option.
     */
    public AnswerOption item;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox checkBox;

    public static CheckboxItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.multiple_option_list_item, root, attachToRoot, null);
    }
}
