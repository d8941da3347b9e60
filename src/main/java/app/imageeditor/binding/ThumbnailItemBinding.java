/*
 * Base binding for one thumbnail in the editor's image strip; it holds the root, thumbnail and
 * warning icon, plus the view model and image edit read when binding and clicking.
 */
package app.imageeditor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.imageeditor.ImageEditorViewModel;

import app.imageeditor.ui.ImageEdit;

/**
 * Shared thumbnail item binding base class.
 */
public abstract class ThumbnailItemBinding extends ViewDataBinding {


    public static final int NO_ID = 0;

    public final ConstraintLayout rootLayout;

    public final ImageView thumbnail;

    public final ImageView warningIcon;

    public ImageEditorViewModel viewModel;

    /**
     * Assigning it marks nothing dirty, so a new item shows only after some rebind is requested.
     */
    public ImageEdit item;

    public ThumbnailItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView thumbnail, ImageView warningIcon) {
        super(bindingComponent, root, NO_ID);
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.warningIcon = warningIcon;
    }

    public static ThumbnailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates image_item with no binding component.
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.image_item, root, attachToRoot, null);
    }
}
