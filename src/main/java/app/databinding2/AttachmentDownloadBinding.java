/*
 * Binds one attachment row. The constructor maps the inflated row's views into the fields
 * inherited from DownloadBindingBase. invalidateAll then marks the binding dirty and asks for a
 * rebind, and executeBindings reads the state field to drive the views. The name fills the size
 * text and both content descriptions, the progress button shows only while the attachment is not
 * downloaded, and the file icon is hidden. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags and touch it under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.DownloadButtonProgress;
import com.branelor.ruralvista.R;

import attachments.AttachmentUI;
import app.attachments3.AttachmentIcons;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;

public final class AttachmentDownloadBinding extends DownloadBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // This id fills slot 5 of the mapped views, but the constructor keeps no field for that
        // view.
        sparseIntArray.put(R.id.attachment_timestamp_text, 5);
    }

    public AttachmentDownloadBinding(View view) {
        // Six slots are mapped, and the private constructor casts slots 0 to 4 into the inherited
        // fields.
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private AttachmentDownloadBinding(View view, Object[] boundViews) {
        super(null, view, (DownloadButtonProgress) boundViews[3], (ImageView) boundViews[1], (TextView) boundViews[2], (ImageView) boundViews[4], (ConstraintLayout) boundViews[0]);
        // This value does not last: invalidateAll, a few lines below, sets the flags to 4.
        this.mDirtyFlags = -1L;
        this.progressButton.setTag(null);
        this.iconView.setTag(null);
        this.sizeText.setTag(null);
        this.fileIcon.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        boolean showProgress;
        String name;
        boolean downloaded;
        // Reads and clears the flags in one locked step, so an invalidation that arrives during
        // this pass stays set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AttachmentUI attachment2 = this.state;
        long stateFlags = dirtyFlags & 7;
        if (stateFlags != 0) {
            // Example: after invalidateAll the flags are 4. Both 4 & 7 and 4 & 5 are nonzero, so
            // every view below is rebound.
            if ((dirtyFlags & 5) != 0) {
                if (attachment2 != null) {
                    name = attachment2.name;
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // A null state counts as not downloaded, so the progress button is shown and the text
            // is bound to null.
            if (attachment2 != null) {
                downloaded = attachment2.downloaded;
            } else {
                downloaded = false;
            }
            if (stateFlags != 0) {
                if (downloaded) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (!downloaded) {
                    showProgress = true;
                } else {
                    showProgress = false;
                }
            } else {
                showProgress = false;
            }
        } else {
            showProgress = false;
            name = null;
        }
        long fileIconFlags = dirtyFlags & 7;
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.setVisible(this.progressButton, showProgress);
            AttachmentIcons.setAttachmentIcon(this.iconView, attachment2);
            TextBindingAdapter.bindText(this.sizeText, name);
            // The content descriptions follow the name only on builds that report SDK 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(name);
                this.sizeText.setContentDescription(name);
            }
        }
        // On every pass where any of the low three flag bits is set, the file icon is hidden.
        if (fileIconFlags != 0) {
            ViewBindingAdapters.setVisible(this.fileIcon, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 4 passes both masks tested in executeBindings, so the next pass rebinds
            // every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding takes no variables; state is read from its
        // public field as it stands.
        return false;
    }
}
