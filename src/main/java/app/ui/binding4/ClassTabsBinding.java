package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.branelor.ruralvista.R.ViewIds;

public final class ClassTabsBinding extends ClassTabsLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.tv_title, 1);
        viewIdMap.put(ViewIds.tv_class_title, 2);
        viewIdMap.put(ViewIds.tabLayout, 3);
        viewIdMap.put(ViewIds.pagerContainer, 4);
    }

    public ClassTabsBinding(View view) {
        this(view, r_2.s(view, 5, null, viewIdMap));
    }

    private ClassTabsBinding(View view, Object[] views) {
        super(null, view, (ViewPager2) views[4], (TabLayout) views[3], (MaterialTextView) views[2]);
        MaterialTextView tvTitle = (MaterialTextView) views[1];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(ViewIds.dataBinding, this);
        p();
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 2L;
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
