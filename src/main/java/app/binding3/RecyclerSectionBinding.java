/*
 * Declares the views of a multiple select question layout and the required single choice question
 * they show. The views are an options list with title, divider, label and hint text. The
 * constructor only stores the views. inflate builds form_question_multiple_select_item and returns
 * the concrete binding created by the data binding library.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.form.SingleChoiceRequiredQuestion;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
    public static final int sVersion = 0;

    @NonNull
    public final ConstraintLayout container;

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
     * Read as a FormAnswerItem by RecyclerSectionImpl when bindings execute; setting it alone does
     * not request a rebind there.
     */
    @Bindable
    public SingleChoiceRequiredQuestion item;

    public RecyclerSectionBinding(Object bindingComponent, View view, ConstraintLayout container, RecyclerView recyclerView,
                                  AppCompatTextView titleView, View divider, TextView labelView, TextView hintView) {
        // No observable fields are tracked (count 0).
        super(bindingComponent, view, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    public static RecyclerSectionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.form_question_multiple_select_item, root, attachToRoot, null);
    }
}
