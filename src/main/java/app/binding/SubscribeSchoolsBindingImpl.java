/*
 * Locates the subscription screen's views and passes them to the base class. The layout has no
 * binding expressions, so executeBindings only clears the dirty flag. invalidateAll stores 2 and
 * requests a rebind. After executeBindings runs, hasPendingBindings returns false until the next
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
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
        // Ten slots: slot 0 is the root layout, found by tag, and slots 1 to 9 come from
        // sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, sViewsWithIds));

    }


    private SubscribeSchoolsBindingImpl(View view, Object[] objects) {
        // Slot to field: 7 cancelButton, 8 doneButton, 9 secondaryButton, 3 the search field, 2
        // its input layout, 5 and 6 the two lists, 4 the FAB, 1 the title.
        super(null, view, (MaterialButton) objects[7], (MaterialButton) objects[8], (MaterialButton) objects[9], (ConstraintLayout) objects[0], (TextInputEditText) objects[3], (RecyclerView) objects[5], (RecyclerView) objects[6], (FloatingActionButton) objects[4], (TextView) objects[1], (TextInputLayout) objects[2]);
        mDirtyFlags = -1L;
        // The root is the only tag-mapped view, so only its tag is cleared.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough to make hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        // There are no observed fields, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // Pairs each layout id with its slot; the order of the puts does not matter.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set this way.
        return false;
    }
}
