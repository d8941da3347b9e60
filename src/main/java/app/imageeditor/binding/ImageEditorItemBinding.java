/*
 * Base binding for an image editor list item with a clickable root layout; it carries the view
 * model and the item's position, and the implementation turns a click into a selection.
 */
package app.imageeditor.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.imageeditor.ImageEditorViewModel;

/**
 * Shared ImageEditorItem binding base class.
 */
public abstract class ImageEditorItemBinding extends ViewDataBinding {

    public static final int INCLUDE_INDEX = 0;

    public final ConstraintLayout rootLayout;

    public ImageEditorViewModel viewModel;

    /**
     * Unboxed on click when a view model is present, so it must be set before then.
     */
    public Integer position;

    public ImageEditorItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, INCLUDE_INDEX);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ImageEditorViewModel viewModel);

    public static ImageEditorItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates empty_position_item with no binding component.
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.empty_position_item, root, attachToRoot, null);
    }
}
