/*
 * Base binding for the image editor screen. It holds the layout's buttons, cropper, image list,
 * alt-text input, toolbar and empty-state text, plus the view model that the implementation reads.
 * The constructor stores each view as given, and only the subclass decides which inflated slot
 * fills which field.
 */
package app.imageeditor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Shared ImageEditorFragment binding base class
 */
public abstract class ImageEditorFragmentBinding extends ViewDataBinding {

    public final MaterialButton saveButton;

    public final MaterialButton cancelButton;

    public final MaterialButton deleteButton;

    public final CoordinatorLayout coordinatorLayout;

    public final CropImageView cropImageView;

    public final RecyclerView imagesRecyclerView;

    public final TextInputEditText altTextInput;

    public final TextInputLayout altTextLayout;

    public final MaterialToolbar toolbar;

    public final TextView emptyText;

    /**
     * Assigned directly, with no setter or dirty flag, so a new value shows only on the next bind
     * that some other change requests.
     */
    public ImageEditorViewModel viewModel;

    public ImageEditorFragmentBinding(
            Object _bindingComponent,
            View root,
            MaterialButton saveButton,
            MaterialButton cancelButton,
            MaterialButton deleteButton,
            CoordinatorLayout coordinatorLayout,
            CropImageView cropImageView,
            RecyclerView imagesRecyclerView,
            TextInputEditText altTextInput,
            TextInputLayout altTextLayout,
            MaterialToolbar toolbar,
            TextView emptyText
    ) {
        // Reserves one observed-field slot, which the implementation uses for a single LiveData
        // from the view model.
        super(_bindingComponent, root, 1);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.coordinatorLayout = coordinatorLayout;
        this.cropImageView = cropImageView;
        this.imagesRecyclerView = imagesRecyclerView;
        this.altTextInput = altTextInput;
        this.altTextLayout = altTextLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
