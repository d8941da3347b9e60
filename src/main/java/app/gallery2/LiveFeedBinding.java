/*
 * Declares the abstract data binding for the live feed screen. It holds final references to the
 * app bar, toolbar, empty-feed text, feed list and swipe-refresh layout, which the constructor
 * stores as they are handed in. It also has the view model and progress bar fields, which a
 * subclass fills in. getRvLiveFeed returns the same list object as rvLiveFeedList.
 */
package app.gallery2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.livefeed.ui.LiveFeedViewModel;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import com.google.android.material.textview.MaterialTextView;

public abstract class LiveFeedBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final MaterialTextView tvLiveFeedNoPosts;

    public final RecyclerView rvLiveFeedList;

    public final SwipeRefreshLayout srlLiveFeed;

    public final Toolbar toolbar;

    /**
     * LiveFeedBindingImpl's executeBindings reads this to reach the school and section LiveData.
     * Assigning the field directly does not schedule a rebind.
     */
    public LiveFeedViewModel viewModel;

    /** The progress indicator shown while the feed loads (pb_loading). */
    public ContentLoadingProgressBar pbLoading;

    /** The feed's list under its name in the fragment. */
    public RecyclerView getRvLiveFeed() {
        return rvLiveFeedList;
    }

    public LiveFeedBinding(
        View view,
        Toolbar toolbar,
        RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefreshLayout,
        AppBarLayout appBarLayout,
        MaterialTextView materialTextView,
        Object obj
    ) {
        // The 2 tells ViewDataBinding how many observed fields to track. LiveFeedBindingImpl uses
        // them as local ids 0 and 1.
        super(obj, view, 2);
        this.toolbar = toolbar;
        this.rvLiveFeedList = recyclerView;
        this.srlLiveFeed = swipeRefreshLayout;
        this.appBarLayout = appBarLayout;
        this.tvLiveFeedNoPosts = materialTextView;
    }
}
