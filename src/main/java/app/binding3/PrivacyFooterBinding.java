package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PrivacyFooterBinding extends SubmitFooterBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(com.branelor.ruralvista.R.id.submit_button, 1);
        viewIds.put(com.branelor.ruralvista.R.id.privacyPolicyLink, 2);
    }


    public PrivacyFooterBinding(View view) {
        this(view, androidx.databinding.r_2.s(view, 3, null, viewIds));
    }


    private PrivacyFooterBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[2], (MaterialButton) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        p();
    }


    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        F();
    }


    @Override
    public final boolean l() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final boolean B(int index, int state, Object object) {
        return false;
    }


    @Override
    public final void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
