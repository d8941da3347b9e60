/*
 * Binds the student note card. The constructor maps thirteen ids plus the root into a
 * fourteen-slot array, passes twelve of the views to StudentNoteLayoutBinding in its own argument
 * order, clears the root CardView's tag, registers the binding on the view and marks it dirty. No
 * variables or observable fields are accepted, so the only state is dirtyFlags: invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it, all under the instance lock.
 */
package app.ui.binding4;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class StudentNoteBinding extends StudentNoteLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvStudentNoteDate, 1);
        viewIdMap.put(R.id.ivExpandCollapse, 2);
        viewIdMap.put(R.id.clTeachersNoteWrapper, 3);
        viewIdMap.put(R.id.appCompatTextView2, 4);
        viewIdMap.put(R.id.tvTeachersNote, 5);
        viewIdMap.put(R.id.replyGroup, 6);
        viewIdMap.put(R.id.noteMessageSeparator, 7);
        viewIdMap.put(R.id.tvSendMessage, 8);
        viewIdMap.put(R.id.tvCharactersCount, 9);
        viewIdMap.put(R.id.tilMessageWrapper, 10);
        viewIdMap.put(R.id.etMessageText, 11);
        viewIdMap.put(R.id.btnCancelMessage, 12);
        viewIdMap.put(R.id.btnSendMessage, 13);
    }

    public StudentNoteBinding(View view) {
        // Fourteen slots cover the thirteen ids in viewIdMap plus the root in slot 0. Adding an id
        // to the map means raising this count, or mapBindings has no slot for it.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, viewIdMap));
    }

    private StudentNoteBinding(View view, Object[] views) {
        // Arguments follow the field order, not the slot order. For example, slot 12
        // (btnCancelMessage) becomes cancelButton, slot 13 sendButton, slot 3 noteWrapper, slot 1
        // (tvStudentNoteDate) dateText and slot 5 (tvTeachersNote) noteText.
        super(null, view, (MaterialButton) views[12], (MaterialButton) views[13], (ConstraintLayout) views[3], (RequiredFieldTextInputEditText) views[11], (AppCompatImageView) views[2], (View) views[7], (Group) views[6], (TextInputLayout) views[10], (AppCompatTextView) views[9], (AppCompatTextView) views[8], (AppCompatTextView) views[1], (AppCompatTextView) views[5]);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) views[4];
        ((CardView) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so a rebind can only be scheduled once the
        // binding is complete.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int change) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
