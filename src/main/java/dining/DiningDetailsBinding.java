/*
 * Binds one menu to the row's two text views and tracks in a dirty mask which parts need
 * redrawing: bit 1 a new menu, bit 2 a new text appearance, bit 4 a full rebind. Each setter
 * records its value, sets its bit and requests a rebind, except setViewModel, which only stores.
 * executeBindings takes and clears the mask, then redraws the texts, the styling or both.
 */
package dining;

import android.view.View;
import android.widget.TextView;

import app.menu.Menu;

import com.branelor.media.dining.ui.DiningViewModel;
import com.branelor.ruralvista.R;

/** dining_list_item's binding: the menu's name in the selected text appearance, its lunch in the unselected one. */
public final class DiningDetailsBinding extends DiningFragmentBindingBase {

    public long mDirtyFlags = -1L;

    public DiningDetailsBinding(View view) {
        // 3 view slots: the root at 0, the name and lunch views at 1 and 2; no id table is given.
        this(view, mapBindings(null, view, 3, null, null));
    }

    private DiningDetailsBinding(View view, Object[] views) {
        super(null, view, (TextView) views[1], (TextView) views[2]);
        ((View) views[0]).setTag(null);
        this.nameText.setTag(null);
        this.lunchText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(Menu item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DiningViewModel viewModel) {
        // Stores the view model without setting a bit or requesting a rebind; executeBindings
        // never reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setSelectedTextAppearance(int textAppearance) {
        this.mSelectedTextAppearance = textAppearance;
        synchronized (this) {
            // Both appearances share bit 2, so changing either one re-applies both.
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setUnselectedTextAppearance(int textAppearance) {
        this.mUnselectedTextAppearance = textAppearance;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in both of executeBindings' masks, 5 and 6, so a full rebind redraws the
            // texts and the styling.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the setters must be called directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Menu item = mItem;
        // 5 is bits 1 and 4; for example after setItem the mask is 1, and 1 & 5 = 1, so both texts
        // are set, and a null menu sets both to null.
        if ((flags & 5L) != 0) {
            nameText.setText(item != null ? item.getName() : null);
            lunchText.setText(item != null ? item.getLunch() : null);
        }
        if ((flags & 6L) != 0) {
            // 0 means no appearance was given, so the view keeps its current one instead of being
            // set to resource 0.
            if (mSelectedTextAppearance != 0) {
                nameText.setTextAppearance(mSelectedTextAppearance);
            }
            if (mUnselectedTextAppearance != 0) {
                lunchText.setTextAppearance(mUnselectedTextAppearance);
            }
        }
    }
}
