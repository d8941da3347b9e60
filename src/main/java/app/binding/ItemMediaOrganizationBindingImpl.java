package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMediaOrganizationBindingImpl extends ItemMediaOrganizationBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public ItemMediaOrganizationBindingImpl(View view) {
        Object[] objects = r_2.s(view, 3, null, sViewsWithIds);
        super(null, view, (AppCompatImageView) objects[1], (MaterialTextView) objects[2]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        F();
    }

    @Override
    public final boolean B(int i, int i1, Object o) {
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_selected_org, 1);
        sViewsWithIds.put(R.id.tv_media_organization, 2);
    }
}
