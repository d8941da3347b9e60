/*
 * Makes a list item's root clickable, so a click stores the item's position as the view model's
 * selected index. The first bind attaches clickListener, which calls back into onClick. onClick
 * reads viewModel and position at click time, so both can be set after binding. setViewModel sets
 * bit 2 and requests a rebind, but executeBindings acts only on bit 4, which invalidateAll sets.
 */
package app.imageeditor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.ruralvista.R;

import app.listeners.ClickCallback;
import app.callbacks.ClickHandler;

/**
 * DataBindingImpl class for auto-generated ImageEditorItemBinding implementation
 */
public final class ImageEditorItemBindingImpl extends ImageEditorItemBinding implements ClickCallback {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the icon id is registered; the root in slot 0 is found through its binding tag,
        // which is cleared below.
        viewsWithIds.put(R.id.iv_clock, 1);
    }

    /**
     * Routes clicks on the root to onClick.
     */
    public final ClickHandler clickListener;

    public long dirtyFlags = -1L;


    public ImageEditorItemBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewsWithIds));
    }

    private ImageEditorItemBindingImpl(View view, Object[] objects) {
        super(null, view, (ConstraintLayout) objects[0]);
        ImageView clockIcon = (ImageView) objects[1];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Must be assigned before invalidateAll, so the scheduled bind has a listener to attach.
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
     * Set view model to relevant binding field.
     *
     * @param viewModel view model to set to binding.
     */
    @Override
    public final void setViewModel(ImageEditorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Notifies this binding's property observers before the rebind is requested.
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Selects the bound position in the view model when the item is clicked.
     *
     * @param sourceId id of the click source.
     */
    @Override
    public final void onClick(int sourceId) {
        Integer item = this.position;
        ImageEditorViewModel viewModel = this.viewModel;

        // With no view model the click does nothing; with one, a null position throws on unboxing.
        // Example: position 3 sets the selected index to 3.
        if (viewModel != null) {
            int index = item;
            viewModel.getMutableSelectedIndex().setValue(index);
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

        // Update the UI elements
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on full invalidation, bit 4, since the listener never changes.
            this.rootLayout.setOnClickListener(clickListener);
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
