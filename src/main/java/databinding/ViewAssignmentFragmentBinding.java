/*
 * Keeps the assignment screen's views as final fields, set once by the constructor, plus the view
 * model variable mVm that the concrete binding reads when it rebinds.
 * ViewAssignmentFragmentBindingImpl maps the inflated layout's views and passes them up in this
 * constructor's order. setVm is abstract, so the Impl can mark its dirty bit and request a rebind
 * whenever a new view model arrives.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;

/**
 * The generated base of view_assignment_fragment's binding: the assignment's views, the submission history's label, the
 * messages sheet and its composer.
 */
public abstract class ViewAssignmentFragmentBinding extends ViewDataBinding {

    public final ExpandableAttachmentList attachmentsList;
    public final RecyclerView attachmentsRecycler;
    public final LinearLayout container;
    public final HaveQuestionView messageComposer;
    public final DrawerLayout messagesSheet;
    public final TextView tvSubmissionHistoryLabel;

    /**
     * Null until setVm is called; getVm returns whatever was last stored here.
     */
    public SubmitAssignmentViewModel mVm;

    public ViewAssignmentFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                         ExpandableAttachmentList attachmentsList, RecyclerView attachmentsRecycler,
                                         LinearLayout container, HaveQuestionView messageComposer, DrawerLayout messagesSheet,
                                         TextView tvSubmissionHistoryLabel) {
        // localFieldCount tells ViewDataBinding how many observable sources, such as LiveData,
        // this binding may register; the Impl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.attachmentsList = attachmentsList;
        this.attachmentsRecycler = attachmentsRecycler;
        this.container = container;
        this.messageComposer = messageComposer;
        this.messagesSheet = messagesSheet;
        this.tvSubmissionHistoryLabel = tvSubmissionHistoryLabel;
    }

    public SubmitAssignmentViewModel getVm() {
        return mVm;
    }

    public abstract void setVm(SubmitAssignmentViewModel vm);
}
