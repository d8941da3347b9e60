package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.ruralvista.R;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.material.button.MaterialButton;

import app.bindings.TextBindingAdapter;
import app.messages.Attachment2;

public final class OptionsRowBinding extends MessageActionsBaseBinding {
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
        Object[] bindings = r_2.s(view, 6, null, viewIndexMap);
        super((Object) null, view, (MaterialButton) bindings[4], (MaterialButton) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3], (TimeAgo) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.timestamp.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public void e() {
        long flags;
        String timeText;
        String avatarUrl;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Attachment2 attachment2 = this.model;
        long maskedFlags = flags & 5;
        String avatarDescription = null;
        if (maskedFlags == 0 || attachment2 == null) {
            timeText = null;
            avatarUrl = null;
        } else {
            avatarDescription = attachment2.avatarDescription;
            timeText = attachment2.timestamp;
            avatarUrl = attachment2.avatarUrl;
        }
        if (maskedFlags == 0) {
            return;
        }
        if (r_2.Q >= 4) {
            this.avatarImage.setContentDescription(avatarDescription);
            this.timestamp.setContentDescription(timeText);
        }
        n3_2.K(this.avatarImage, avatarUrl);
        TextBindingAdapter.bindText(this.timestamp, timeText);
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void p() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
