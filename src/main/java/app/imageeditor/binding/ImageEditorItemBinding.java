package app.imageeditor.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.imageeditor.ImageEditorViewModel;

/**
 * Shared ImageEditorItem binding base class.
 */
public abstract class ImageEditorItemBinding extends r_2 {

    public static final int INCLUDE_INDEX = 0;

    public final ConstraintLayout rootLayout;

    public ImageEditorViewModel viewModel;

    public Integer position;

    public ImageEditorItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout) {
        super(INCLUDE_INDEX, root, bindingComponent);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(ImageEditorViewModel viewModel);

}
