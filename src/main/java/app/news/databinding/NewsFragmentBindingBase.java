/*
 * Abstract data binding for the news list screen that holds the root coordinator layout, the list,
 * the pull-to-refresh layout, the toolbar and the no-posts text a subclass passes in, plus the
 * view model variable. Getters return the views under other names, and the subclass must provide
 * setViewModel.
 */
package app.news.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.media.news.ui.NewsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class NewsFragmentBindingBase extends ViewDataBinding {
	public final CoordinatorLayout clNewsFragment;
	public final RecyclerView rvNews;
	public final SwipeRefreshLayout srlNewsFragment;
	public final MaterialToolbar topAppBar;
	public final MaterialTextView tvNewsFragmentNoPosts;
	/**
	 * Written by the subclass's setViewModel, which also marks the binding dirty.
	 */
	public NewsViewModel mViewModel;

	public NewsFragmentBindingBase( Object _bindingComponent, View _root, CoordinatorLayout clNewsFragment, RecyclerView rvNews, SwipeRefreshLayout srlNewsFragment, MaterialToolbar topAppBar, MaterialTextView tvNewsFragmentNoPosts ) {
		// Two observed fields, which the subclass uses for the current school and current section
		// LiveData in slots 0 and 1.
		super( _bindingComponent, _root, 2 );
		this.clNewsFragment = clNewsFragment;
		this.rvNews = rvNews;
		this.srlNewsFragment = srlNewsFragment;
		this.topAppBar = topAppBar;
		this.tvNewsFragmentNoPosts = tvNewsFragmentNoPosts;
	}

	// the views and variable under the names the news screen reads
	public RecyclerView getNewsList() {
		return rvNews;
	}

	public SwipeRefreshLayout getRefreshLayout() {
		return srlNewsFragment;
	}

	public MaterialToolbar getToolbar() {
		return topAppBar;
	}

	public MaterialTextView getNoPostsText() {
		return tvNewsFragmentNoPosts;
	}

	public NewsViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel( NewsViewModel viewModel );
}
