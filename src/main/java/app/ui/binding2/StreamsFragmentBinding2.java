/*
 * Binds the streams_fragment layout. The constructor finds thirteen views in the inflated tree and
 * passes them to the base binding. The view-model setter and invalidateAll only set dirty bits and
 * request a rebind. executeBindings then clears those bits without writing to any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/** The Impl of {@link StreamsFragmentBinding} (layout streams_fragment) that the streams module's mapper makes. */
public final class StreamsFragmentBinding2 extends StreamsFragmentBinding {

    /**
     * Layout ids of views that carry no binding tag, mapped to their slot in the bindings array;
     * the static block fills it before any constructor runs.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits; -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public StreamsFragmentBinding2(View root) {
        // mapBindings walks the view tree and returns 13 slots, filled from the views' binding
        // tags and from sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private StreamsFragmentBinding2(View root, Object[] bindings) {
        // Slots 1 to 10 go to the base constructor in its parameter order; a slot holding the
        // wrong view type fails its cast here with a ClassCastException.
        super(null, root, (Chip) bindings[1], (ImageView) bindings[2], (PermissionEmbedded) bindings[3], (WaitProgress) bindings[4], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[6], (TabLayout) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[9], (WaitListProgress) bindings[10]);
        this.streamsLayout = (ViewGroup) bindings[0];
        this.scrollTopButton = (View) bindings[11];
        this.languageIcon = (ImageView) bindings[12];
        // Clears the binding tags that mapBindings read from these views.
        this.streamsLayout.setTag(null);
        this.filterChip.setTag(null);
        this.emptyIcon.setTag(null);
        this.permissionView.setTag(null);
        this.progress.setTag(null);
        this.streamList.setTag(null);
        this.refreshLayout.setTag(null);
        this.tabs.setTag(null);
        this.emptyText.setTag(null);
        this.headerText.setTag(null);
        this.listProgress.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil look the binding up from the
        // root view.
        root.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setStreamsViewModel(StreamsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 marks the view model; requestRebind leads to executeBindings, which resets all
            // bits.
            mDirtyFlags = mDirtyFlags | 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object changedObject, int fieldIndex) {
        // False tells the framework no observed field changed, so nothing is rebound for it.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expression is bound here, so a rebind only resets the bits.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 16 rather than adding to them.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled; false reports that to the caller.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id scroll_top_button lands in bindings[11] and is stored as
        // scrollTopButton; language_icon takes slot 12 the same way.
        StreamsFragmentBinding2.sViewsWithIds.put(com.branelor.ruralvista.R.id.scroll_top_button, 11);
        StreamsFragmentBinding2.sViewsWithIds.put(com.branelor.ruralvista.R.id.language_icon, 12);
    }
}
