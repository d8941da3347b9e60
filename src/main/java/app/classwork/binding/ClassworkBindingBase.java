/*
 * Holds the classwork list screen's views, fixed through the constructor, and its view model.
 * Setting the view model marks bit 0x20 of the concrete ClassworkListBinding's dirty flags under
 * the binding's lock and then requests a rebind. Expressions over the view model are then
 * evaluated again on the next pass.
 */
package app.classwork.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/** The generated base of classwork_list_fragment's binding: its views with ids or expressions, and its view model. */
public abstract class ClassworkBindingBase extends ViewDataBinding {
    public final Chip chip;
    public final ImageView ivTranslatedByGoogle;
    public final MaterialTextView emptyHint;
    public final ConstraintLayout emptyPlaceholder;
    public final RecyclerView rvAssignments;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayoutAssignments;
    public final MaterialTextView teacherName;
    public final WaitListProgress placeholder;

    public ClassworkListViewModel viewModel;

    public ClassworkBindingBase(Object bindingComponent, View root, Chip chip, ImageView ivTranslatedByGoogle,
                                MaterialTextView emptyHint, ConstraintLayout emptyPlaceholder, RecyclerView rvAssignments,
                                SwipeRefreshLayout refreshLayout, TabLayout tabLayoutAssignments,
                                MaterialTextView teacherName, WaitListProgress placeholder) {
        // Tells ViewDataBinding that this binding tracks 5 observable local fields, so it keeps a
        // listener slot for each of them.
        super(bindingComponent, root, 5);
        this.chip = chip;
        this.ivTranslatedByGoogle = ivTranslatedByGoogle;
        this.emptyHint = emptyHint;
        this.emptyPlaceholder = emptyPlaceholder;
        this.rvAssignments = rvAssignments;
        this.refreshLayout = refreshLayout;
        this.tabLayoutAssignments = tabLayoutAssignments;
        this.teacherName = teacherName;
        this.placeholder = placeholder;
    }

    public ClassworkListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ClassworkListViewModel viewModel) {
        this.viewModel = viewModel;
        // The cast requires a ClassworkListBinding instance. A different subclass fails with
        // ClassCastException before any rebind is requested.
        synchronized (this) {
            ((ClassworkListBinding) this).mDirtyFlags |= 0x20;
        }
        // Schedules the pass instead of running it now, so repeated calls made before it runs end
        // in a single rebind.
        requestRebind();
    }
}
