/*
 * Abstract data-binding base for the combined feed screen: it keeps final references to the
 * toolbar, permission view, list, pull-to-refresh container and empty-state text, plus a view
 * model slot that the subclass fills and binds.
 */
package app.feed.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.branelor.media.combined.feed.ui.CombinedFeedViewModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class CombinedFeedFragmentBinding extends ViewDataBinding {
    /**
     * Left non-final so the subclass's setViewModel can replace it and request a rebind.
     */
    public CombinedFeedViewModel viewModel;
    public final Toolbar toolbar;
    public final PermissionEmbedded permissionEmbedded;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialTextView noPostsText;

    public CombinedFeedFragmentBinding(Object obj, View view, Toolbar toolbar, PermissionEmbedded permissionEmbedded, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialTextView materialTextView) {
        // The 1 tells ViewDataBinding to reserve one observed-field slot; the subclass registers
        // the school LiveData at index 0.
        super(obj, view, 1);
        this.toolbar = toolbar;
        this.permissionEmbedded = permissionEmbedded;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.noPostsText = materialTextView;
    }
}
