package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.ruralvista.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FlaggedAvatarBinding extends FloatingButtonBinding {
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIndexMap.put(R.id.iv_flagged_avatar, 1);
        viewIndexMap.put(R.id.body, 2);
    }

    public FlaggedAvatarBinding(View view) {
        Object[] bindings = r_2.s(view, 3, null, viewIndexMap);
        super((Object) null, view, (AppCompatTextView) bindings[2], (FloatingActionButton) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        p();
    }

    @Override
    public void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            this.dirtyFlags = 1;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
