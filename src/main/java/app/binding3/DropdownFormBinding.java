/*
 * Declares the views of a dropdown question layout and the question item they show, for a concrete
 * subclass to fill in and bind. The constructor only stores the views it is given. inflate builds
 * the form_question_multiple_option_item layout through the data binding library, which creates
 * the concrete binding.
 */
package app.binding3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.SingleChoiceQuestion;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownFormBinding extends ViewDataBinding {
    public static final int sVersion = 0;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AutoCompleteTextView dropdownView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView hintView;

    /**
     * Question item read as a FormAnswerItem by DropdownListFormBinding.executeBindings; assigning
     * it does not by itself schedule a rebind there.
     */
    @Bindable
    public SingleChoiceQuestion item;

    public DropdownFormBinding(Object bindingComponent, View view, LinearLayout container, AutoCompleteTextView dropdownView, TextInputLayout inputLayout, RecyclerView recyclerView, AppCompatTextView titleView, View divider, TextView labelView, TextView hintView) {
        // Passes 0 as the count of observed local fields, so no observable is tracked by this
        // binding.
        super(bindingComponent, view, 0);
        this.container = container;
        this.dropdownView = dropdownView;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    public static DropdownFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_multiple_option_item, root, attachToRoot, null);
    }
}
