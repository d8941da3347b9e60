/*
 * Holds the views of the streams screen alongside a StreamsViewModel. The views are the filter
 * chip, tab layout, swipe-to-refresh list, empty-state icon and text, header, permission view and
 * two progress indicators. The view model is read through getStreamsViewModel and written through
 * an abstract setStreamsViewModel that a subclass implements. Three further view references are
 * plain mutable fields that this constructor leaves null.
 */
package app.ui.binding2;

import android.view.View;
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

public abstract class StreamsFragmentBinding extends ViewDataBinding {
    public final Chip filterChip;
    public final ImageView emptyIcon;
    public final PermissionEmbedded permissionView;
    public final WaitProgress progress;
    public final RecyclerView streamList;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabs;
    public final MaterialTextView emptyText;
    public final MaterialTextView headerText;
    public final WaitListProgress listProgress;
    public StreamsViewModel viewModel;
    /** The stream's own layout, its scroll-to-top button and the translation hint icon (set by the binding's Impl). */
    public android.view.ViewGroup streamsLayout;
    /**
     * Neither this field nor the two around it is final or set in the constructor, so each can be
     * null when read.
     */
    public View scrollTopButton;
    public ImageView languageIcon;

    /**
     * Returns the field as it is, so the result is null until a view model has been set.
     */
    public StreamsViewModel getStreamsViewModel() {
        return viewModel;
    }

    public abstract void setStreamsViewModel(StreamsViewModel viewModel);
    public StreamsFragmentBinding(Object _bindingComponent, View _root,
                Chip filterChip, ImageView emptyIcon, PermissionEmbedded permissionView, WaitProgress progress, RecyclerView streamList, SwipeRefreshLayout refreshLayout, TabLayout tabs, MaterialTextView emptyText, MaterialTextView headerText, WaitListProgress listProgress) {
        // Three observable slots are reserved for the subclass to register observed values.
        super(_bindingComponent, _root, 3);
        this.filterChip = filterChip;
        this.emptyIcon = emptyIcon;
        this.permissionView = permissionView;
        this.progress = progress;
        this.streamList = streamList;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.listProgress = listProgress;

    }
}
