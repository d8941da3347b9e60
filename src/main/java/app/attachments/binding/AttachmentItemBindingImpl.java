package app.attachments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import app.attachments3.AttachmentIcons;

import model.Attachment2;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.branelor.ruralvista.R.ViewIds.tv_attachment_name, 2);
    }

    public AttachmentItemBindingImpl(View view) {
        Object[] os = r_2.s(view, 3, null, viewsWithIds);

        super(null, view, (ImageView) os[1], (TextView) os[2]);
        this.iconView.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);

        view.setTag(com.branelor.ruralvista.R.ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Attachment2 localIconModel = iconModel;
        if ((flags & 3) != 0) {
            AttachmentIcons.setAttachmentIcon(this.iconView, localIconModel);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        F();
    }
}
