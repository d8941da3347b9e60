/*
 * Binds an action row for an AttachmentUI model. It finds six views and passes the option buttons,
 * avatar image, flagged icon and TimeAgo timestamp to the MessageActionsBaseBinding base. On
 * rebind it loads the image from the model's url and shows its createdAt text in the timestamp.
 * The model's description becomes the image's content description, and the time text becomes the
 * timestamp's. invalidateAll sets flag 4 and requests a rebind; executeBindings takes and clears
 * the flags and binds when any bit of mask 5 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;
import attachments.AttachmentUI;

public final class OptionsRowBinding extends MessageActionsBaseBinding {
    /**
     * Slots 3 to 5 come from ids. Slots 0 to 2 (root, avatar image, timestamp) come from view
     * tags, which the constructor clears.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_flagged_icon, 3);
        viewIndexMap.put(R.id.b_options, 4);
        viewIndexMap.put(R.id.b_options_sent, 5);
    }

    public OptionsRowBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIndexMap));

    }


    private OptionsRowBinding(View view, Object[] bindings) {
        super((Object) null, view, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TimeAgo) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.timestamp.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        String timeText;
        String avatarUrl;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentUI attachment2 = this.model;
        long maskedFlags = flags & 5;
        String avatarDescription = null;
        // A null model still binds: the image load gets a null url and the timestamp null text,
        // clearing what the row showed before.
        if (maskedFlags == 0 || attachment2 == null) {
            timeText = null;
            avatarUrl = null;
        } else {
            avatarDescription = attachment2.description;
            timeText = attachment2.createdAt;
            avatarUrl = attachment2.url;
        }
        // Example: flags 4 gives 4 & 5 = 4 and binds; flags 2 gives 2 & 5 = 0 and returns without
        // touching any view.
        if (maskedFlags == 0) {
            return;
        }
        // getBuildSdkInt reports the device's SDK level; both content descriptions are set only at
        // level 4 or above.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.avatarImage.setContentDescription(avatarDescription);
            this.timestamp.setContentDescription(timeText);
        }
        // The image and text are bound on every pass that reaches here, whatever the SDK level.
        ViewBindingAdapters.loadImage(this.avatarImage, avatarUrl);
        TextBindingAdapter.bindText(this.timestamp, timeText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which lies inside the mask 5 tested in
            // executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
