/*
 * Binds one teacher to a list item: a TeacherUI stored through the parent's setTeacher marks the
 * binding stale, and executeBindings later pushes the teacher's avatar URL and full name into the
 * item's image view. Views are located once by mapBindings using the sViewsWithIds table. A single
 * long of dirty bits, read and written only while locked on the instance, records between
 * invalidateAll and executeBindings what must be redrawn.
 */
package app.classinfo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;

import ui.classinfo.TeacherUI;

public final class AuthorItemBinding extends InfoItemBinding {
    /**
     * Each id's slot number must match the index the private constructor reads, so tv_author at
     * slot 2 becomes the name text view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_author, 2);
    }

    public AuthorItemBinding(View root) {
        // 3 is the length of the bindings array: slot 0 is the root layout, slot 1 the image and
        // slot 2 the name text.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private AuthorItemBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit; executeBindings tests mask 5, and 4 & 5 = 4, so all
            // bound values are applied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String url;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        TeacherUI teacherUi = this.mContentInfo;
        String imageUrl = null;
        String imageFallBack = null;
        // With no teacher, url and the name stay null and are still applied below, which clears
        // the description and passes nulls to loadAvatar.
        if ((dirtyFlags & 5) == 0 || teacherUi == null) {
            url = null;
        } else {
            String url2 = teacherUi.getAvatarUrl();
            // For example, first name "A" and last name "B" give "A B", used both as the content
            // description and as the fallback passed to loadAvatar.
            imageUrl = teacherUi.getFirstName() + " " + teacherUi.getLastName();
            imageFallBack = imageUrl;
            url = url2;
        }
        if ((dirtyFlags & 5) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.imageView.setContentDescription(imageFallBack);
            }
            ViewBindingAdapters.loadAvatar(this.imageView, url, imageFallBack, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
