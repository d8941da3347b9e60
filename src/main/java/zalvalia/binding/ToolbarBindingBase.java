/*
 * Holds the graded-assessment screen's list and toolbar views, together with the view model and
 * assessment they bind to. The getters read the protected fields, and setting either value is left
 * to the generated subclass.
 */
package zalvalia.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import assessment.AssessmentUInfo;

import com.branelor.rooms.assessments.zalvalia.GradedAssessmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;

/** The binding base of graded_assessment_fragment: the results list under a toolbar titled with the assessment. */
public abstract class ToolbarBindingBase extends ViewDataBinding {
    /** The question results list (rv_results). */
    public final RecyclerView progress;
    public final MaterialToolbar toolbar;
    protected GradedAssessmentViewModel mViewModel;
    protected AssessmentUInfo mAssessment;

    public ToolbarBindingBase(Object bindingComponent, View root, RecyclerView progress, MaterialToolbar toolbar) {
        // One local observable field slot is passed, so the subclass can observe one value for
        // changes.
        super(bindingComponent, root, 1);
        this.progress = progress;
        this.toolbar = toolbar;
    }

    public GradedAssessmentViewModel getViewModel() {
        return mViewModel;
    }

    public AssessmentUInfo getAssessment() {
        return mAssessment;
    }

    /**
     * The subclass must both store the view model and request a rebind.
     */
    public abstract void setViewModel(GradedAssessmentViewModel viewModel);

    public abstract void setAssessment(AssessmentUInfo assessment);
}
