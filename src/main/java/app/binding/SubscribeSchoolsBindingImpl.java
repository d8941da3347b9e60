package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SubscribeSchoolsBindingImpl extends SubscribeSchoolsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SubscribeSchoolsBindingImpl(View view) {
        Object[] objects = r_2.s(view, 10, null, sViewsWithIds);
        super(null, view, (MaterialButton) objects[7], (MaterialButton) objects[8], (MaterialButton) objects[9], (ConstraintLayout) objects[0], (TextInputEditText) objects[3], (RecyclerView) objects[5], (RecyclerView) objects[6], (FloatingActionButton) objects[4], (TextView) objects[1], (TextInputLayout) objects[2]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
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
            mDirtyFlags = 0x2L;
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
        sparseIntArray.put(R.id.subscribeSchoolsTitle, 1);
        sViewsWithIds.put(R.id.tilSearch, 2);
        sViewsWithIds.put(R.id.etSearch, 3);
        sViewsWithIds.put(R.id.subscribeSchoolsButton, 4);
        sViewsWithIds.put(R.id.schoolElements, 5);
        sViewsWithIds.put(R.id.subscribeElements, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
        sViewsWithIds.put(R.id.btn_done, 8);
        sViewsWithIds.put(R.id.btn_secondary, 9);
    }
}
