/*
 * Binds the notes layout. The constructor maps five views by id, hands the translated icon, notes
 * list, empty text and loading progress to PbisNotesLayoutBinding, registers itself on the root
 * view and marks itself dirty. The dirtyFlags word, read and written under the instance lock, is
 * the only state. No variables or observable fields are accepted, so executeBindings only clears
 * that word.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.textview.MaterialTextView;
import com.branelor.ruralvista.R;

public final class PbisNotesBinding extends PbisNotesLayoutBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.tvNoNotesAdded, 1);
        viewIdMap.put(R.id.rvStudentPbisNotes, 2);
        viewIdMap.put(R.id.wlpLoadingNotes, 3);
        viewIdMap.put(R.id.ivTranslatedByGoogle, 4);
    }

    public PbisNotesBinding(View view) {
        // Five slots cover the four ids in viewIdMap plus the root in slot 0. Adding an id means
        // raising this count.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap));
    }

    private PbisNotesBinding(View view, Object[] views) {
        // Slot 4 (ivTranslatedByGoogle) fills the first field even though it is the last id in
        // viewIdMap. The constructor's argument order, not the slot number, decides which field
        // receives which view.
        super(null, view, (AppCompatImageView) views[4], (RecyclerView) views[2], (MaterialTextView) views[1], (WaitListProgress) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returns false because no observable fields were registered with the superclass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
