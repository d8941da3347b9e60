package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.textview.MaterialTextView;
import com.branelor.ruralvista.R;

public final class PbisNotesBinding extends PbisNotesLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.tvNoNotesAdded, 1);
        viewIdMap.put(ViewIds.rvStudentPbisNotes, 2);
        viewIdMap.put(ViewIds.wlpLoadingNotes, 3);
        viewIdMap.put(ViewIds.ivTranslatedByGoogle, 4);
    }

    public PbisNotesBinding(View view) {
        this(view, r_2.s(view, 5, null, viewIdMap));
    }

    private PbisNotesBinding(View view, Object[] views) {
        super(null, view, (AppCompatImageView) views[4], (RecyclerView) views[2], (MaterialTextView) views[1], (WaitListProgress) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        F();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean B(int localFieldId, int change, Object obj) {
        return false;
    }
}
