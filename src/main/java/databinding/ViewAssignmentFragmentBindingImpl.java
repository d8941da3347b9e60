/*
 * Binds the view model's LiveData assignment into the title and instructions views, using a bit
 * mask of dirty flags to decide when a rebind is due. setVm and invalidateAll set bits and request
 * a rebind, and onFieldChange sets bit 0x1 when the observed LiveData changes. executeBindings
 * then takes and clears the mask under the lock and rewrites both texts if any of the three bits
 * is set. Views without expressions are placed by a static id-to-slot table when the layout is
 * mapped.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.ruralvista.R;
import com.branelor.submit.assignment.AssignmentUI;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;

/** view_assignment_fragment's binding: the view model's assignment shown as its title and instructions. */
public final class ViewAssignmentFragmentBindingImpl extends ViewAssignmentFragmentBinding {

    /**
     * Maps each expression-free view's id to its slot in the array mapBindings returns; slots 0 to
     * 2, the sheet, title and instructions, are not in this table.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.attachments_list, 4);
        viewIds.put(R.id.attachments_recycler, 5);
        viewIds.put(R.id.message_composer, 6);
        viewIds.put(R.id.tv_submission_history_label, 7);
    }

    /**
     * Bit 0x1 is the assignment LiveData changing, 0x2 a new view model and 0x4 a full rebind; all
     * bits start set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    public long dirtyFlags = ~0L;
    public final TextView tvTitle;
    public final ExpandableTextView tvInstructions;

    public ViewAssignmentFragmentBindingImpl(View root) {
        // 8 is the number of view slots, indices 0 to 7: the root sheet, the title, the
        // instructions and the five views listed in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));
    }

    // Receives the layout's views, mapped once, indexed as in viewIds.
    private ViewAssignmentFragmentBindingImpl(View root, Object[] views) {
        // views[0] is the root and is passed up as messagesSheet, so the root view is the drawer
        // layout.
        super(null, root, 1, (ExpandableAttachmentList) views[4], (RecyclerView) views[5], (LinearLayout) views[3],
                (HaveQuestionView) views[6], (DrawerLayout) views[0], (TextView) views[7]);
        this.messagesSheet.setTag(null);
        this.tvTitle = (TextView) views[1];
        this.tvTitle.setTag(null);
        this.tvInstructions = (ExpandableTextView) views[2];
        this.tvInstructions.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Leaves the mask at 0x4, so the first executeBindings reads the assignment and fills both
        // texts even before any view model is set.
        invalidateAll();
    }

    @Override
    public void setVm(SubmitAssignmentViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            // 0x2 falls within executeBindings' 0x7 mask, so the next pass re-reads
            // vm.getAssignment() and re-registers its LiveData.
            this.dirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a flag set during the binding
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubmitAssignmentViewModel vm = this.mVm;
        String title = null;
        String instructions = null;
        // 0x7 covers all three bits; for example a LiveData change sets 0x1, and 0x1 & 0x7 = 1, so
        // both texts are recomputed together, since both come from the same assignment.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<AssignmentUI> assignmentData = vm != null ? vm.getAssignment() : null;
            // Registering at local field 0 makes ViewDataBinding observe this LiveData and call
            // onFieldChange on its changes; a null here drops any earlier observation, so with no
            // view model nothing is observed.
            updateLiveDataRegistration(0, assignmentData);
            AssignmentUI assignment = assignmentData != null ? assignmentData.getValue() : null;
            // A null view model, LiveData or value leaves both strings null, and they are still
            // passed to the views below.
            if (assignment != null) {
                title = assignment.getTitle();
                instructions = assignment.getInstructions();
            }
            TextBindingAdapter.bindText(this.tvTitle, title);
            this.tvInstructions.setExpandableText(instructions);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content descriptions take the same strings as the visible texts, so
                // accessibility services read the title and instructions.
                this.tvTitle.setContentDescription(title);
                this.tvInstructions.setContentDescription(instructions);
            }
        }
    }

    // Local field 0 is the view model's assignment.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on local field 0 marks the binding dirty; returning false tells
        // ViewDataBinding that nothing needs rebinding.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, since 0x4 alone already makes executeBindings recompute
            // everything.
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the view model can be set only through setVm.
        return false;
    }
}
