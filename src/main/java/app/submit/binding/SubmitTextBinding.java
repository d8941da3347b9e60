package app.submit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitTextBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public String text;
    public SubmitAssessmentViewModel viewModel;

    public abstract void setText(String text);

    public SubmitTextBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }
}
