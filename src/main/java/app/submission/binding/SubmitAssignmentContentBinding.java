/*
 * Declares the views of a submit-assignment content layout: compared with SubmitAssignmentBinding
 * it lacks the attach, submit and save-draft buttons, the comment field and the second icon, and
 * it adds a question card and a status text view. It also keeps a SubmitAssignmentViewModel field.
 * It has no binding logic of its own, so a subclass must locate the views and decide what to bind
 * into them.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public abstract class SubmitAssignmentContentBinding extends ViewDataBinding {

    public final ExpandableAttachmentList attachmentList;
    public final Chip chip;
    public final MaterialCardView haveQuestionCard;
    public final HaveQuestionView haveQuestionView;
    public final ImageView icon;
    public final WaitProgress progress;
    public final RecyclerView recyclerList;
    public final MaterialToolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvAssignmentDate;
    public final ExpandableTextView tvAssignmentText;
    public final MaterialTextView tvAssignmentStatus;
    public final TextView tvAssignmentTitle;
    public final TextView tvInstallText;

    /**
     * Plain public field, so assigning it does not request a rebind by itself.
     */
    public SubmitAssignmentViewModel viewModel;

    /**
     * Takes fourteen views in field order; because every field is final and assigned only here, a
     * subclass must pass each view in exactly this position.
     */
    public SubmitAssignmentContentBinding(Object _bindingComponent, View _root, ExpandableAttachmentList attachmentList, Chip chip, MaterialCardView haveQuestionCard, HaveQuestionView haveQuestionView, ImageView icon, WaitProgress progress, RecyclerView recyclerList, MaterialToolbar toolbar, TextView tvTitle, TextView tvAssignmentDate, ExpandableTextView tvAssignmentText, MaterialTextView tvAssignmentStatus, TextView tvAssignmentTitle, TextView tvInstallText) {
        // 6 is the number of observable field slots reserved for a subclass, one fewer than the 7
        // that SubmitAssignmentBinding reserves.
        super(_bindingComponent, _root, 6);
        this.attachmentList = attachmentList;
        this.chip = chip;
        this.haveQuestionCard = haveQuestionCard;
        this.haveQuestionView = haveQuestionView;
        this.icon = icon;
        this.progress = progress;
        this.recyclerList = recyclerList;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvAssignmentDate = tvAssignmentDate;
        this.tvAssignmentText = tvAssignmentText;
        this.tvAssignmentStatus = tvAssignmentStatus;
        this.tvAssignmentTitle = tvAssignmentTitle;
        this.tvInstallText = tvInstallText;
    }

}
