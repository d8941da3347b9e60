/*
 * Holds the views of one assessment row, fixed through the constructor, plus the assessment and
 * the list's view model that the row's expressions read. Each setter stores its value, sets its
 * own bit in the concrete AssessmentItemBinding's dirty flags, and asks for a rebind so the next
 * binding pass picks up the change.
 */
package app.classwork.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.AssessmentUI;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The generated base of assessment_list_item's binding: its views, the assessment it shows and the list's view model. */
public abstract class AssessmentBindingBase extends ViewDataBinding {
    public final MaterialButton startButton;
    public final MaterialTextView dateText;
    public final ExpandableTextView instructionsText;
    public final MaterialTextView pointsText;
    public final MaterialTextView questionsText;
    public final TextView seeMoreToggle;
    public final TextView titleText;

    public AssessmentUI assessment;
    public ClassworkListViewModel viewModel;

    public AssessmentBindingBase(Object bindingComponent, View root, MaterialButton startButton, MaterialTextView dateText,
                                 ExpandableTextView instructionsText, MaterialTextView pointsText,
                                 MaterialTextView questionsText, TextView seeMoreToggle, TextView titleText) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super(bindingComponent, root, 1);
        this.startButton = startButton;
        this.dateText = dateText;
        this.instructionsText = instructionsText;
        this.pointsText = pointsText;
        this.questionsText = questionsText;
        this.seeMoreToggle = seeMoreToggle;
        this.titleText = titleText;
    }

    /** The instructions, which the row's holder expands and collapses. */
    public ExpandableTextView getExpandableText() {
        return instructionsText;
    }

    public AssessmentUI getAssessment() {
        return assessment;
    }

    public void setAssessment(AssessmentUI assessment) {
        this.assessment = assessment;
        // The flag is set under the binding's own lock. Because of the cast, the instance must be
        // an AssessmentItemBinding, or a ClassCastException is thrown. Bit 0x2 is the assessment's
        // and 0x4 the view model's.
        synchronized (this) {
            ((AssessmentItemBinding) this).mDirtyFlags |= 0x2;
        }
        // Schedules the binding pass rather than running it now, so several setters called in a
        // row lead to one rebind.
        requestRebind();
    }

    public ClassworkListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ClassworkListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            ((AssessmentItemBinding) this).mDirtyFlags |= 0x4;
        }
        requestRebind();
    }
}
