/*
 * Declares the abstract data binding for one live feed post row. It keeps final references to the
 * author avatar, container, title and subtitle texts, expandable description, image pager and its
 * tab strip, plus the post and click handler the layout binds against. Several getters return the
 * same view under different names; for example, getViewPager and getVpLiveFeedImages both return
 * pager. A subclass supplies bindState and setClickFunction, and bind attaches to an already
 * inflated row view.
 */
package app.gallery2;

import app.database.queries.ClickHandler;
import app.livefeed3.LiveFeedUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.core.ui.customviews.ExpandableTextView;
import com.google.android.material.tabs.TabLayout;

public abstract class LiveFeedListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView avatarImage;

    public final ConstraintLayout container;

    public final ExpandableTextView descriptionText;

    public final ViewPager2 pager;

    /**
     * Backs both getItem and getLiveFeed, so the two always return the same post. setItem is the
     * only concrete method here that also schedules a rebind.
     */
    public LiveFeedUI pageModel;

    public final TabLayout tabLayout;

    public ClickHandler viewModel;

    public final TextView subtitleText;

    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public LiveFeedListItemBinding(
        Object obj,
        View view,
        ImageView imageView,
        ConstraintLayout constraintLayout,
        TabLayout tabLayout,
        TextView textView,
        ExpandableTextView expandableTextView,
        TextView textView2,
        ViewPager2 viewPager2
    ) {
        // Passes 0 observed fields to ViewDataBinding, so changes inside the bound objects do not
        // trigger rebinds on their own. New values come in through setters such as setItem.
        super(obj, view, 0);
        this.avatarImage = imageView;
        this.container = constraintLayout;
        this.tabLayout = tabLayout;
        this.titleText = textView;
        this.descriptionText = expandableTextView;
        this.subtitleText = textView2;
        this.pager = viewPager2;
    }

    public abstract void bindState(ClickHandler clickHandler);

    /** The click function the item's images call (the item layout's clickFunction variable). */
    public ClickHandler clickFunction;

    public abstract void setClickFunction(ClickHandler clickFunction);

    /** The post this item shows (the item layout's item variable). */
    public LiveFeedUI getItem() {
        return pageModel;
    }

    public void setItem(LiveFeedUI item) {
        this.pageModel = item;
        // Field id 0 notifies listeners that every property may have changed. requestRebind then
        // schedules the layout to re-read the new post.
        notifyPropertyChanged(0);
        requestRebind();
    }

    public LiveFeedUI getLiveFeed() {
        return pageModel;
    }

    // The item's views under the names of the layout's ids and of its binding.
    public ImageView getAuthorImage() {
        return avatarImage;
    }

    public ImageView getIvLiveFeedListItemAvatar() {
        return avatarImage;
    }

    public ConstraintLayout getLiveFeedContainer() {
        return container;
    }

    public TextView getAuthorName() {
        return titleText;
    }

    public TextView getTimeAgo() {
        return subtitleText;
    }

    public ExpandableTextView getDescription() {
        return descriptionText;
    }

    public ViewPager2 getViewPager() {
        return pager;
    }

    public ViewPager2 getVpLiveFeedImages() {
        return pager;
    }

    public TabLayout getTabs() {
        return tabLayout;
    }

    public static LiveFeedListItemBinding bind(View view) {
        // Attaches to a row view already inflated from live_feed_list_item, using the default
        // binding component, and casts the result to this abstract type.
        return (LiveFeedListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.branelor.ruralvista.R.layout.live_feed_list_item);
    }
}
