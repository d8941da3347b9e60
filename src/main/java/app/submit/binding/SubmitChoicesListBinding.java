package app.submit.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesListBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public SubmitAssessmentViewModel viewModel;
    public final SubmitQuestionHeaderBinding headerBinding;
    public final RecyclerView choicesList;
    public final AppCompatSpinner choiceSpinner;

    public SubmitChoicesListBinding(Object bindingComponent, View root, SubmitQuestionHeaderBinding headerBinding, RecyclerView choicesList, AppCompatSpinner choiceSpinner) {
        super(bindingComponent, root, 1);
        this.headerBinding = headerBinding;
        this.choicesList = choicesList;
        this.choiceSpinner = choiceSpinner;
    }
}
