/*
 * Binds a home-feed news card: a root ConstraintLayout, an icon and a title. setCombinedFeed turns
 * a feed entry into a CardItem, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and copies the item's texts into the two views'
 * content descriptions.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.ruralvista.R;

import app.cards.CardItem;
import app.home.model.CombinedFeed;

/** The binding of a news card on the home screen (home_feed_list_news_item). */
public final class HomeFeedListNewsItemBinding extends HomeListBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 at once.
     */
    public long dirtyFlags = -1L;

    public HomeFeedListNewsItemBinding(View root) {
        // mapBindings collects the layout's 3 bound views, which the next constructor casts in
        // order to the root, the icon and the title.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private HomeFeedListNewsItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.root.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        // Stores this binding on its root under R.id.dataBinding, where data binding looks a
        // view's binding up again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(HomeViewModel model) {
        this.viewModel = model;
    }

    /** The combined-feed item this card shows: its title describes the card and its image. */
    public final void setCombinedFeed(CombinedFeed combinedFeed) {
        // The title serves as both the card title and the icon description; a feed titled "Harvest
        // fair" gives both views that description.
        this.cardItem = new CardItem(combinedFeed.getId(), combinedFeed.getTitle(), combinedFeed.getTitle());
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a change made during binding sets
            // a new bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CardItem item = this.cardItem;
        // Descriptions are set only when bit 0x1 was pending, a card item exists and the build SDK
        // is at least 4.
        if ((flags & 0x1L) != 0 && item != null && ViewDataBinding.getBuildSdkInt() >= 4) {
            icon.setContentDescription(item.iconDescription);
            titleText.setContentDescription(item.title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
