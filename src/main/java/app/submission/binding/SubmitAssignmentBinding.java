/*
 * Declares the submit-assignment screen's views (attachment list, attach, submit and save-draft
 * buttons, chip, comment field, icons, progress, list, toolbar and text views) together with four
 * layout inputs: submission, assignment, loading flag and state. The getters return the stored
 * protected fields, while the setters are abstract, so storing a value and any rebind it causes
 * are left to a concrete subclass. A view model field sits alongside for the subclass to read.
 */
package app.submission.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SubmitAssignmentBinding extends ViewDataBinding {

    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton buttonAttach;
    public final MaterialButton buttonSubmit;
    public final MaterialButton buttonSubmitAssignmentSaveDraft;
    public final Chip chip;
    public final TextInputEditText commentField;
    public final HaveQuestionView haveQuestionView;
    public final ImageView icon;
    public final ImageView iconView;
    public final WaitProgress progress;
    public final RecyclerView recyclerList;
    public final MaterialToolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvAssignmentDate;
    public final ExpandableTextView tvAssignmentText;
    public final TextView tvAssignmentTitle;
    public final TextView tvInstallText;

    /**
     * Plain public field with no setter here, so assigning it does not request a rebind by itself.
     */
    public SubmitAssignmentViewModel viewModel;

    /**
     * Backing fields for the getters; they stay null until the matching setter of a subclass
     * stores a value.
     */
    protected com.branelor.submit.assignment.SubmissionUI mSubmission;
    protected com.branelor.submit.assignment.AssignmentUI mAssignment;
    /**
     * Boxed, so null remains distinct from false until setIsLoading runs.
     */
    protected Boolean mIsLoading;
    /**
     * Boxed Integer, so it reads as null rather than 0 until setState runs.
     */
    protected Integer mState;

    public com.branelor.submit.assignment.SubmissionUI getSubmission() {
        return mSubmission;
    }

    /**
     * Abstract, so whether mSubmission is stored and a rebind is requested depends entirely on the
     * subclass.
     */
    public abstract void setSubmission(com.branelor.submit.assignment.SubmissionUI submission);

    public com.branelor.submit.assignment.AssignmentUI getAssignment() {
        return mAssignment;
    }

    public abstract void setAssignment(com.branelor.submit.assignment.AssignmentUI assignment);

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public Integer getState() {
        return mState;
    }

    public abstract void setState(Integer state);

    /**
     * Takes seventeen views in the same order as the fields, and a subclass must pass them in that
     * order.
     */
    public SubmitAssignmentBinding(Object _bindingComponent, View _root, ExpandableAttachmentList attachmentList, MaterialButton buttonAttach, MaterialButton buttonSubmit, MaterialButton buttonSubmitAssignmentSaveDraft, Chip chip, TextInputEditText commentField, HaveQuestionView haveQuestionView, ImageView icon, ImageView iconView, WaitProgress progress, RecyclerView recyclerList, MaterialToolbar toolbar, TextView tvTitle, TextView tvAssignmentDate, ExpandableTextView tvAssignmentText, TextView tvAssignmentTitle, TextView tvInstallText) {
        // 7 tells ViewDataBinding how many observable fields a subclass may register.
        super(_bindingComponent, _root, 7);
        this.attachmentList = attachmentList;
        this.buttonAttach = buttonAttach;
        this.buttonSubmit = buttonSubmit;
        this.buttonSubmitAssignmentSaveDraft = buttonSubmitAssignmentSaveDraft;
        this.chip = chip;
        this.commentField = commentField;
        this.haveQuestionView = haveQuestionView;
        this.icon = icon;
        this.iconView = iconView;
        this.progress = progress;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvAssignmentDate = tvAssignmentDate;
        this.tvAssignmentText = tvAssignmentText;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvInstallText = tvInstallText;
    }

}
