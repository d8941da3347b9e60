/*
 * Binds one card: executeBindings attaches the click listener to the root and copies the card's
 * title and icon description into content descriptions. A click reaches onClick, which launches a
 * FeedNotificationSubscriber coroutine in the view model's scope with the card's id. Dirty bit 0x4
 * is set by invalidateAll; item-dependent work tests mask 0x5, which 0x4 also satisfies.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.ClickHandler;
import app.cards.CardItem;
import kotlinx.coroutines.BuildersKt;
import app.home.feed.FeedNotificationSubscriber;
import app.listeners.ClickCallback;

public final class HomeCardItemBinding extends HomeCardBinding implements ClickCallback {

    public final ClickHandler clickListener;
    /**
     * −1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public HomeCardItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));

    }


    private HomeCardItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (MaterialTextView) bindings[2]);
        this.root.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the listener exists by the time executeBindings attaches
        // it.
        clickListener = new ClickHandler(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each field is read once, so the null checks and the launch see the same values.
        CardItem item = cardItem;
        HomeViewModel model = viewModel;
        boolean modelNotNull = (model != null);
        boolean itemNotNull = (item != null);
        // A click with no view model or no card item does nothing.
        if (modelNotNull && itemNotNull) {
            // The id is a boxed Long and is handed on as it is, even if null.
            Long cardId = item.id;
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FeedNotificationSubscriber(model, cardId));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title = null;
        String description = null;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes made while binding set fresh
            // bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CardItem item = this.cardItem;
        // After invalidateAll, 0x4 & 0x5 = 0x4 is nonzero, so a full rebind also reads the item; a
        // null item leaves both texts null and clears the descriptions.
        if ((flags & 0x5L) != 0 && item != null) {
            description = item.iconDescription;
            title = item.title;
        }
        if ((flags & 0x4L) != 0) {
            // The listener is attached only on the invalidateAll bit, not on item changes.
            root.setOnClickListener(clickListener);
        }
        if ((flags & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                icon.setContentDescription(description);
                titleText.setContentDescription(title);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
