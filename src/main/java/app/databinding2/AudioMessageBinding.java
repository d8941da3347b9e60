/*
 * Binds an audio attachment row and, when the library runs executeBindings, writes the model's
 * createdAt into the timestamp view. The public constructor maps the layout into a slot array, and
 * the private one casts those slots to the view types the base class expects. A bit mask records
 * what needs redrawing. invalidateAll is called from the constructor and from setModel and sets
 * bit 0x2, which lies inside the 0x3 mask that executeBindings tests, so every rebind after a
 * model change reaches the timestamp.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import attachments.AttachmentUI;

public final class AudioMessageBinding extends AudioMessageBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are views found by these ids; slot 0 is the root and slot 1 the timestamp,
        // found through the layout's binding tags, which is why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.iv_flagged_icon, 4);
        sViewsWithIds.put(R.id.audio_play_button, 5);
        sViewsWithIds.put(R.id.audio_seek_bar, 6);
        sViewsWithIds.put(R.id.b_options, 7);
        sViewsWithIds.put(R.id.b_options_sent, 8);
    }
    public AudioMessageBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    // The views are looked up once and handed over as an array.
    private AudioMessageBinding(View root, Object[] bindings) {
        super(null, root, (ToggleButton) bindings[5]
        , (SeekBar) bindings[6]
        , (MaterialButton) bindings[7]
        , (CardView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[4]
        , (TimeAgo) bindings[1]
        );
        // This all-ones value is overwritten by invalidateAll below, which leaves only 0x2 set.
        this.mDirtyFlags = -1L;
        // Clears the tags the layout used to mark its bound views, now that mapBindings has found
        // them.
        this.rootLayout.setTag(null);
        this.timestamp.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library's lookup from the root view
        // return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // The library asks this before running executeBindings, so a zero mask skips the
                // rebind.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no field change can ever mark this binding dirty.
        switch (localFieldId) {
            default: 
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // The mask is read and cleared under the lock, so a bit set while binding is in
                // progress survives for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        AttachmentUI model = this.model;
        String createdAt = null;
        // Example: with 0x2 from invalidateAll, 0x2 & 0x3 is non-zero, so the model is read; a
        // null model leaves createdAt null.
        if (((dirtyFlags & 0x3L) != 0)) {
            if (model != null) {
                createdAt = model.createdAt;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same string doubles as the accessibility description, which is set only when the
            // build SDK level is 4 or more.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.timestamp.setContentDescription( createdAt);
            }
            TextBindingAdapter.setText(this.timestamp, createdAt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; callers set the model through setModel instead.
        return false;
    }
}
