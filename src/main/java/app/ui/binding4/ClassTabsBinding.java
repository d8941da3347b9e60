/*
 * Binds the class-tabs layout. The constructor maps five views by id, passes the pager, tab layout
 * and class title into ClassTabsLayoutBinding, clears the root's tag, registers itself on the view
 * and marks itself dirty. Because setVariable accepts nothing, setViewModel is the only way to
 * store a BehaviorViewModel: it records the model in mViewModel, sets bit 1 of dirtyFlags and
 * requests a rebind. executeBindings just clears the flags under the instance lock.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.branelor.pbis.behavior.BehaviorViewModel;
import com.google.android.material.textview.MaterialTextView;

public final class ClassTabsBinding extends ClassTabsLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_class_title, 2);
        viewIdMap.put(R.id.tabLayout, 3);
        viewIdMap.put(R.id.pagerContainer, 4);
    }

    public ClassTabsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private ClassTabsBinding(View view, Object[] views) {
        // Slot 4 (pagerContainer) becomes the pager, slot 3 the tab layout and slot 2
        // (tv_class_title) the title field. Slot 1 (tv_title) is only cast into a local.
        super(null, view, (ViewPager2) views[4], (TabLayout) views[3], (MaterialTextView) views[2]);
        MaterialTextView tvTitle = (MaterialTextView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and leaves bit 1 for setViewModel. Either bit makes hasPendingBindings
            // return true.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int change) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setViewModel(BehaviorViewModel viewModel) {
        // The model is stored before the flag is set, so the rebind that this schedules sees the
        // new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any invalidateAll bit that is already pending; for example, 2 becomes 3.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }
}
