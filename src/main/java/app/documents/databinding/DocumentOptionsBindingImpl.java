/*
 * Binds a DocumentOptions model to the document options layout. The constructor maps eleven views
 * from the layout tree, clears the binding tags on the four tagged views, registers itself on the
 * root under R.id.dataBinding and schedules the first bind. invalidateAll sets a single dirty bit.
 * executeBindings takes and clears the flags under the lock, then reads the name, MIME type and
 * size from the model and writes them to the title, size text and file icon.
 */
package app.documents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentOptions;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import documents2.DocumentFileIcons;

import adapters.TextBindingAdapter;

public final class DocumentOptionsBindingImpl extends DocumentOptionsBinding {

    /**
     * Slots 4 to 10 are views found by these ids; slots 0 to 3 are the root, icon, title and size
     * views that carry binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_shape, 4);
        sViewsWithIds.put(R.id.view_separator, 5);
        sViewsWithIds.put(R.id.shareFileBtn, 6);
        sViewsWithIds.put(R.id.downloadBtn, 7);
        sViewsWithIds.put(R.id.btnOpenLink, 8);
        sViewsWithIds.put(R.id.copyLinkBtn, 9);
        sViewsWithIds.put(R.id.viewDetailsBtn, 10);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DocumentOptionsBindingImpl(android.view.View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private DocumentOptionsBindingImpl(android.view.View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[8], (MaterialButton) objArr[9], (MaterialButton) objArr[7], (ImageView) objArr[1], (MaterialTextView) objArr[3], (MaterialButton) objArr[6], (MaterialTextView) objArr[2], (MaterialButton) objArr[10]);
        // inflate:read: view_separator
        View separatorView = (View) objArr[5];
        // inflate:read: view_shape
        View shapeView = (View) objArr[4];
        ImageView fileIcon = (ImageView) objArr[1];
        fileIcon.setTag(null);
        MaterialTextView fileSize = (MaterialTextView) objArr[3];
        fileSize.setTag(null);
        ConstraintLayout root = (ConstraintLayout) objArr[0];
        root.setTag(null);
        MaterialTextView title = (MaterialTextView) objArr[2];
        title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 that executeBindings tests, so 2 & 3 = 2 makes it
            // rebind every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DocumentOptions model = this.mDocumentOptions;
        String name = null;
        String mimeType = null;
        String size = null;

        // A null model leaves all three strings null, and those nulls are still written to the
        // views below.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                name = model.getName();
                mimeType = model.getMimeType();
                size = model.getSize();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            DocumentFileIcons.bindFileIcon(this.fileIcon, mimeType);
            TextBindingAdapter.setText(this.fileSize, size);
            TextBindingAdapter.setText(this.title, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the model can only be set through setDocumentOptions.
        return false;
    }
}
