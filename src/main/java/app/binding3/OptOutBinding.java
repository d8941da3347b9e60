package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import com.branelor.ruralvista.R;
import com.google.android.material.button.MaterialButton;

public final class OptOutBinding extends OptOutBindingBase {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        viewIndexMap.put(com.facebook.stetho.R.id.title, 2);
        viewIndexMap.put(R.id.close_button, 3);
        viewIndexMap.put(R.id.textView3, 4);
        viewIndexMap.put(R.id.divider2, 5);
        viewIndexMap.put(R.id.optOutNotice, 6);
        viewIndexMap.put(R.id.submit_button, 7);
    }

    public OptOutBinding(View view) {
        Object[] bindings = r_2.s(view, 8, null, viewIndexMap);
        AppCompatImageButton closeButton = (AppCompatImageButton) bindings[3];
        View divider = (View) bindings[5];
        TextView optOutNotice = (TextView) bindings[6];
        MaterialButton submitButton = (MaterialButton) bindings[7];
        TextView messageText = (TextView) bindings[4];
        AppCompatTextView title = (AppCompatTextView) bindings[2];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[1];
        super((Object) null, view, closeButton, submitButton);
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
            this.dirtyFlags = 2;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
