/*
 * Declares the binding for the header row inflated from dropdown_header_item. It holds the row's
 * text and the view model, and subclasses supply setText.
 */
package app.submit.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.branelor.ruralvista.R;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitTextBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public String text;
    public SubmitAssessmentViewModel viewModel;

    /**
     * setText is the only abstract setter, so the view model is carried as a plain field.
     */
    public abstract void setText(String text);

    public SubmitTextBinding(View root, Object bindingComponent) {
        // Reserves one observed local field for the implementation.
        super(bindingComponent, root, 1);
    }

    /** Inflates dropdown_header_item through the app's data-binding mapper. */
    public static SubmitTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dropdown_header_item, parent, attachToParent);
    }
}
