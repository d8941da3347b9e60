package app.imageeditor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.ruralvista.R;

import callbacks.ImageClickListener;
import app.callbacks.ClickHandler;

/**
 * DataBindingImpl class for auto-generated ImageEditorItemBinding implementation
 */
public final class ImageEditorItemBindingImpl extends ImageEditorItemBinding implements ImageClickListener {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_clock, 1);
    }

    public final ClickHandler clickListener;

    public long dirtyFlags = -1L;


    public ImageEditorItemBindingImpl(View view) {
        this(view, r_2.s(view, 2, null, viewsWithIds));
    }

    private ImageEditorItemBindingImpl(View view, Object[] objects) {
        super(null, view, (ConstraintLayout) objects[0]);
        ImageView clockIcon = (ImageView) objects[1];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickHandler(1, 6, this);
        p();
    }

    @Override
    public final boolean B(int index, int field, Object obj) {
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        F();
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
        d(46);
        F();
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

        if (viewModel != null) {
            int index = item;
            viewModel.mutableSelectedIndex.k(index);
        }
    }

    @Override
    public final void e() {
        // Track dirty state synchronously
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Update the UI elements
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }

    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
