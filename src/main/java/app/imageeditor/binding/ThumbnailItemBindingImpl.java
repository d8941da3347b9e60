/*
 * Shows one image edit as a thumbnail, with a border drawable when it is selected and its image
 * description as content description, and selects that image in the view model when tapped.
 * executeBindings reads item at bind time. Because invalidateAll sets only bit 4 and the item is
 * tested with mask 5, only a full invalidation refreshes the border, the description and the click
 * listener. onClick reads item and viewModel at click time.
 */
package app.imageeditor.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.ruralvista.R;

import app.listeners.ClickCallback;
import app.imageeditor.ui.ImageEdit;
import app.callbacks.ClickHandler;
import androidx.core.content.ContextCompat;

/**
 * Thumbnail item binding implementation.
 */
public final class ThumbnailItemBindingImpl extends ThumbnailItemBinding implements ClickCallback {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the warning icon is listed; the root and thumbnail in slots 0 and 1 are found
        // through binding tags, which the constructor clears.
        viewsWithIds.put(R.id.iv_warning, 2);
    }

    public final ClickHandler clickListener;

    public long dirtyFlags = -1L;

    public ThumbnailItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewsWithIds));
    }

    private ThumbnailItemBindingImpl(View view, Object[] objects) {
        super(null, view, (ConstraintLayout) objects[0], (ImageView) objects[1], (ImageView) objects[2]);
        rootLayout.setTag(null);
        thumbnail.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Routes clicks on the root to onClick; it is set before invalidateAll so the first bind
        // can attach it.
        clickListener = new ClickHandler(1, 6, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int field) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Selects the bound image in the view model when the item is clicked.
     *
     * @param sourceId id of the click source.
     */
    @Override
    public final void onClick(int sourceId) {
        ImageEdit item = this.item;
        ImageEditorViewModel viewModel = this.viewModel;

        // With no view model nothing is selected; a null item is still passed to selectImage.
        if (viewModel != null) {
            viewModel.selectImage(item);
        }
    }

    @Override
    protected final void executeBindings() {
        // Track dirty state synchronously
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ImageEdit item = this.item;

        // Retrieve selected from item.
        boolean selected = false;
        String description = null;
        // Mask 5 covers bit 1 and the full-invalidation bit 4; with a null item, selected stays
        // false and description stays null.
        if ((dirtyFlags & 5L) != 0L) {
            if (item != null) {
                selected = item.getSelected();
                description = item.getImageDescription();
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (selected) {
                    // Recorded only on the local copy, which is dropped when the method returns.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // Change thumbnail border depending on selected state
        final Drawable thumbnailDrawable = !selected ? null : ContextCompat.getDrawable(
                thumbnail.getContext(),
                R.drawable.selected_thumbnail_border
        );

        if ((4L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

        // Set thumbnail border and image description
        if ((dirtyFlags & 5L) != 0L) {
            // Example: an item whose getSelected is true gets the selected_thumbnail_border
            // background; one that turns false gets null.
            thumbnail.setBackground(thumbnailDrawable);
            // setContentDescription arrived at API level 4, hence the guard.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                thumbnail.setContentDescription(description);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
