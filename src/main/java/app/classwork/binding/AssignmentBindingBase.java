/*
 * Holds the views of one assignment card, fixed through the constructor, plus the assignment and
 * the list's view model. Setting the assignment marks bit 0x1 in the concrete
 * AssignmentItemBinding's dirty flags and requests a rebind. Setting the view model only stores
 * it. The navigation controller is looked up from the root view each time it is asked for.
 */
package app.classwork.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.model.AssignmentUI;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/** The generated base of assignment_list_item's binding: its views, the assignment it shows and the list's view model. */
public abstract class AssignmentBindingBase extends ViewDataBinding {
    public final ExpandableAttachmentList attachments;
    public final MaterialButton bCollapse;
    public final MaterialButton btnAddScoreLine;
    public final Chip chipReadOnly;
    public final ImageView ivClock;
    public final MaterialTextView dueDateText;
    public final TextView tvGoogleClassroom;
    public final ExpandableTextView description;
    public final MaterialTextView pointsText;
    public final TextView tvSeeMore;
    public final TextView tvTitle;

    public AssignmentUI assignment;
    public ClassworkListViewModel viewModel;

    public AssignmentBindingBase(Object bindingComponent, View root, ExpandableAttachmentList attachments,
                                 MaterialButton bCollapse, MaterialButton btnAddScoreLine, Chip chipReadOnly,
                                 ImageView ivClock, MaterialTextView dueDateText, TextView tvGoogleClassroom,
                                 ExpandableTextView description, MaterialTextView pointsText, TextView tvSeeMore,
                                 TextView tvTitle) {
        // A local field count of 0: this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.attachments = attachments;
        this.bCollapse = bCollapse;
        this.btnAddScoreLine = btnAddScoreLine;
        this.chipReadOnly = chipReadOnly;
        this.ivClock = ivClock;
        this.dueDateText = dueDateText;
        this.tvGoogleClassroom = tvGoogleClassroom;
        this.description = description;
        this.pointsText = pointsText;
        this.tvSeeMore = tvSeeMore;
        this.tvTitle = tvTitle;
    }

    public AssignmentUI getAssignment() {
        return assignment;
    }

    public void setAssignment(AssignmentUI assignment) {
        this.assignment = assignment;
        // Done under the binding's lock. Because of the cast, the instance must be an
        // AssignmentItemBinding, or a ClassCastException follows.
        synchronized (this) {
            ((AssignmentItemBinding) this).mDirtyFlags |= 0x1;
        }
        requestRebind();
    }

    /** The screen's navigation, which the card's tap goes through. */
    public NavController getNavigation() {
        // Searches the root view and its parents for a NavController, and throws
        // IllegalStateException when the row is not inside a navigation host. Call it only once
        // the row is attached.
        return Navigation.findNavController(getRoot());
    }

    public ClassworkListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ClassworkListViewModel viewModel) {
        // Unlike setAssignment, this marks no dirty flag and requests no rebind, so the stored
        // view model is read only when a rebind next happens for another reason.
        this.viewModel = viewModel;
    }
}
