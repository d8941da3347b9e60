package app.submit.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesListBinding extends r_2 {
    public static final int rootIndex = 0;
    public SubmitAssessmentViewModel viewModel;
    public final SubmitQuestionHeaderBinding headerBinding;
    public final RecyclerView choicesList;
    public final AppCompatSpinner choiceSpinner;

    public SubmitChoicesListBinding(Object bindingComponent, View root, SubmitQuestionHeaderBinding headerBinding, RecyclerView choicesList, AppCompatSpinner choiceSpinner) {
        super(1, root, bindingComponent);
        this.headerBinding = headerBinding;
        this.choicesList = choicesList;
        this.choiceSpinner = choiceSpinner;
    }
}
