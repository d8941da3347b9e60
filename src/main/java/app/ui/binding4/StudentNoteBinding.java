package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.r_2;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.branelor.ruralvista.R.ViewIds;

public final class StudentNoteBinding extends StudentNoteLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(ViewIds.tvStudentNoteDate, 1);
        viewIdMap.put(ViewIds.ivExpandCollapse, 2);
        viewIdMap.put(ViewIds.clTeachersNoteWrapper, 3);
        viewIdMap.put(ViewIds.appCompatTextView2, 4);
        viewIdMap.put(ViewIds.tvTeachersNote, 5);
        viewIdMap.put(ViewIds.replyGroup, 6);
        viewIdMap.put(ViewIds.noteMessageSeparator, 7);
        viewIdMap.put(ViewIds.tvSendMessage, 8);
        viewIdMap.put(ViewIds.tvCharactersCount, 9);
        viewIdMap.put(ViewIds.tilMessageWrapper, 10);
        viewIdMap.put(ViewIds.etMessageText, 11);
        viewIdMap.put(ViewIds.btnCancelMessage, 12);
        viewIdMap.put(ViewIds.btnSendMessage, 13);
    }

    public StudentNoteBinding(View view) {
        this(view, r_2.s(view, 14, null, viewIdMap));
    }

    private StudentNoteBinding(View view, Object[] views) {
        super(null, view, (MaterialButton) views[12], (MaterialButton) views[13], (ConstraintLayout) views[3], (RequiredFieldTextInputEditText) views[11], (AppCompatImageView) views[2], (View) views[7], (Group) views[6], (TextInputLayout) views[10], (AppCompatTextView) views[9], (AppCompatTextView) views[8], (AppCompatTextView) views[1], (AppCompatTextView) views[5]);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) views[4];
        ((CardView) views[0]).setTag(null);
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
