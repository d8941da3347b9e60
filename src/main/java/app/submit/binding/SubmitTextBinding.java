package app.submit.binding;

import android.view.View;

import androidx.databinding.r_2;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitTextBinding extends r_2 {
    public static final int rootIndex = 0;
    public String text;
    public SubmitAssessmentViewModel viewModel;

    public abstract void setText(String text);

    public SubmitTextBinding(View root, Object bindingComponent) {
        super(1, root, bindingComponent);
    }
}
