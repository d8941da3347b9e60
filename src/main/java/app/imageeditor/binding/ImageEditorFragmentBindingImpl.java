/*
 * Sets which editor controls are visible from one Boolean LiveData on the view model.
 * executeBindings reads the view model's getLoading LiveData and registers it in slot 0, so a
 * change in its value sets dirty bit 1 through onFieldChange and requests a rebind. When the value
 * is true, it shows save and cancel and hides delete, alt text and the empty text; otherwise it
 * does the reverse. invalidateAll sets bit 4, so the first bind takes the same path.
 */
package app.imageeditor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * DataBindingImpl class for auto-generated ImageEditorFragmentBinding implementation
 */
public final class ImageEditorFragmentBindingImpl extends ImageEditorFragmentBinding {


    /**
     * Ids without expressions, with the slot mapBindings fills for each; slots 0 to 5 are not
     * listed here and come from the tagged expression views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.rv_images, 8);
        viewsWithIds.put(R.id.cropImageView, 9);
        viewsWithIds.put(R.id.tie_alt_text, 10);
    }

    public long dirtyFlags = -1L;

    public ImageEditorFragmentBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewsWithIds));
    }

    private ImageEditorFragmentBindingImpl(View view, Object[] objects) {
        super(null, view, (MaterialButton) objects[5], (MaterialButton) objects[4],
                (MaterialButton) objects[3], (CoordinatorLayout) objects[0], (CropImageView) objects[9],
                (RecyclerView) objects[8], (TextInputEditText) objects[10],
                (TextInputLayout) objects[2], (MaterialToolbar) objects[7], (TextView) objects[1]);
        AppBarLayout appBarLayout = (AppBarLayout) objects[6];
        // Clears the binding tags that mapBindings used to find the six expression views in slots
        // 0 to 5.
        saveButton.setTag(null);
        cancelButton.setTag(null);
        deleteButton.setTag(null);
        coordinatorLayout.setTag(null);
        altTextLayout.setTag(null);
        emptyText.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks everything stale; together with LiveData bit 1 and bit 2 it falls inside
            // mask 7, which executeBindings tests.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object obj, int field) {
        switch (index) {
            case 0:
                return onChangeViewModelIsFetchError((LiveData) obj, field);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsFetchError(LiveData liveData, int field) {
        // Field 0 means the LiveData's value changed; setting bit 1 and returning true makes the
        // framework schedule a rebind.
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Track dirty state synchronously
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ImageEditorViewModel viewModel = this.viewModel;

        int viewButtonVisibility = 0;
        int fetchErrorVisibility = 0;

        // Retrieve the fetch error state from viewModel (if any)
        if ((dirtyFlags & 7L) != 0L) {
            // Fetched again on each dirty bind, so the observer follows whichever view model is
            // set at that moment.
            final LiveData viewModelIsFetchError = viewModel != null
                    ? viewModel.getLoading() : null;

            // Registering in slot 0 observes this LiveData and drops any earlier one held there;
            // null only unregisters.
            updateLiveDataRegistration(0, viewModelIsFetchError);

            // safeUnbox turns a missing LiveData or a null value into false.
            final boolean viewModelIsFetchErrorVal =
                    ViewDataBinding.safeUnbox(viewModelIsFetchError != null
                            ? (Boolean) viewModelIsFetchError.getValue() : null);

            if ((dirtyFlags & 7L) != 0L) {
                if (viewModelIsFetchErrorVal) {
                    // These bits go only on the local copy, which is dropped at return, so they
                    // never reach the field.
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            // Example: a value of true gives fetchErrorVisibility GONE and viewButtonVisibility
            // VISIBLE; false or null gives VISIBLE and GONE.
            fetchErrorVisibility = viewModelIsFetchErrorVal ? View.GONE : View.VISIBLE;
            viewButtonVisibility = viewModelIsFetchErrorVal ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Save and cancel follow viewButtonVisibility, while delete, alt text and the empty
            // text follow the opposite value, so exactly one group shows.
            this.saveButton.setVisibility(viewButtonVisibility);
            this.cancelButton.setVisibility(viewButtonVisibility);
            this.deleteButton.setVisibility(fetchErrorVisibility);
            this.altTextLayout.setVisibility(fetchErrorVisibility);
            this.emptyText.setVisibility(fetchErrorVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables exist, so every id is refused; viewModel is set through its field.
        return false;
    }
}
