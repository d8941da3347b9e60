/*
 * Holds the dining screen's views, mapped once from the inflated layout into final fields, and
 * binds no expressions to them. The dirty mask only serves ViewDataBinding's scheduling:
 * invalidateAll sets it and requests a rebind, and executeBindings just clears it, so
 * hasPendingBindings is true only between those two steps. The viewModel field is stored here but
 * no binding step reads it.
 */
package dining;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.ruralvista.R;

/** Binding of dining_fragment: the toolbar, the refresh layout, the menus list (beside the chosen day's details, or the no-menus text) and the USDA statement's link; the view model binds no expression. */
public class DiningFragmentBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public final Button btnDisclaimer;

    public final LinearLayout clDiningFragment;

    public final View verticalSeparator;

    public final NestedScrollView nsvDining;

    public final FrameLayout clDiningFragmentDetails;

    public final TextView tvDiningFragmentNoPosts;

    /**
     * Public and not read by executeBindings; setVariable refuses every id, so callers assign it
     * directly.
     */
    public DiningViewModel viewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DiningFragmentBinding(View view) {
        // 10 view slots: the root at 0 and the nine named views at 1 to 9, with no id table.
        this(view, mapBindings(null, view, 10, null, null));
    }

    private DiningFragmentBinding(View view, Object[] views) {
        // 0 observable local fields, since nothing here observes data.
        super(null, view, 0);
        this.toolbar = (Toolbar) views[1];
        this.swipeRefresh = (SwipeRefreshLayout) views[2];
        this.recyclerView = (RecyclerView) views[3];
        this.btnDisclaimer = (Button) views[4];
        this.clDiningFragment = (LinearLayout) views[5];
        this.verticalSeparator = (View) views[6];
        this.nsvDining = (NestedScrollView) views[7];
        this.clDiningFragmentDetails = (FrameLayout) views[8];
        this.tvDiningFragmentNoPosts = (TextView) views[9];
        ((View) views[0]).setTag(null);
        this.toolbar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.recyclerView.setTag(null);
        this.btnDisclaimer.setTag(null);
        this.clDiningFragment.setTag(null);
        this.verticalSeparator.setTag(null);
        this.nsvDining.setTag(null);
        this.clDiningFragmentDetails.setTag(null);
        this.tvDiningFragmentNoPosts.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since executeBindings ignores which bit is set.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable, the view model included, can be set this
        // way.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions there are no views to update, so clearing the mask is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
