/*
 * Abstract binding for the home feed screen. It holds the screen's views: containers for the
 * events, feed, permission and empty states, two recyclers, the swipe-refresh layout, tabs,
 * toolbar, a logo, two PermissionEmbedded views and several text views. It also holds the
 * viewModel variable a concrete binding binds from.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomeFeedBinding extends ViewDataBinding {
    /**
     * Public field, assigned directly; nothing here marks the binding dirty when it changes.
     */
    public HomeViewModel viewModel;

    /**
     * Every view is passed in by position and stored as a final field, so a subclass must hand
     * them over in this exact order.
     */
    public HomeFeedBinding(Object bindingComponent, View root, ConstraintLayout root0,
            ConstraintLayout eventsContainer, ConstraintLayout feedContainer,
            ConstraintLayout permissionContainer, ConstraintLayout emptyContainer, ImageView logo,
            PermissionEmbedded cameraPermission, PermissionEmbedded locationPermission,
            RecyclerView eventsRecycler, RecyclerView feedRecycler,
            SwipeRefreshLayout refreshLayout, TabLayout tabLayout, MaterialToolbar toolbar,
            MaterialTextView titleText, MaterialTextView subtitleText,
            MaterialTextView dateText, MaterialTextView timeText,
            MaterialTextView countText) {
        // The trailing 5 reserves five local observable field slots, so the concrete binding can
        // track up to five observables through onFieldChange; the other bindings here reserve
        // none.
        super(bindingComponent, root, 5);
        this.root = root0;
        this.eventsContainer = eventsContainer;
        this.feedContainer = feedContainer;
        this.permissionContainer = permissionContainer;
        this.emptyContainer = emptyContainer;
        this.logo = logo;
        this.cameraPermission = cameraPermission;
        this.locationPermission = locationPermission;
        this.eventsRecycler = eventsRecycler;
        this.feedRecycler = feedRecycler;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.countText = countText;
    }

    // views
    public final ConstraintLayout root;

    public final ConstraintLayout eventsContainer;

    public final ConstraintLayout feedContainer;

    public final ConstraintLayout permissionContainer;

    public final ConstraintLayout emptyContainer;

    public final ImageView logo;

    public final PermissionEmbedded cameraPermission;

    public final PermissionEmbedded locationPermission;

    public final RecyclerView eventsRecycler;

    public final RecyclerView feedRecycler;

    public final SwipeRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final MaterialTextView dateText;

    public final MaterialTextView timeText;

    public final MaterialTextView countText;
}
