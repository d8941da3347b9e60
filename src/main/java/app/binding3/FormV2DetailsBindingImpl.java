/*
 * Binds a form details screen: it reads the view model's form, shows the form name in the status
 * text and writes null to the title text. Views come from a seventeen-slot lookup, slots 3 to 16
 * by id and 0 to 2 by tag. The title depends on flag 0x1 and the name on 0x2, and invalidateAll
 * sets 0x4, which both masks 0x5 and 0x6 include, so a full invalidation redoes both.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.branelor.ruralvista.R;

public final class FormV2DetailsBindingImpl extends FormDetailsBinding {

    /**
     * Slots 5 and 12 are looked up but stay only in the bindings array; the rest reach the
     * superclass.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBarLayout, 3);
        viewIdMap.put(R.id.brandToolbar, 4);
        viewIdMap.put(R.id.branding, 5);
        viewIdMap.put(R.id.back_button, 6);
        viewIdMap.put(R.id.brandingTopSection, 7);
        viewIdMap.put(R.id.brandIcon, 8);
        viewIdMap.put(R.id.divider2, 9);
        viewIdMap.put(R.id.tv_question_count, 10);
        viewIdMap.put(R.id.closeDateLayout, 11);
        viewIdMap.put(R.id.closeDateTitle, 12);
        viewIdMap.put(R.id.closeDateTv, 13);
        viewIdMap.put(R.id.tvFormDescription, 14);
        viewIdMap.put(R.id.rvQuestions, 15);
        viewIdMap.put(R.id.progress_indicator_container, 16);
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public FormV2DetailsBindingImpl(View root) {
        // Seventeen slots, indexes 0 to 16.
        this(root, ViewDataBinding.mapBindings(null, root, 17, null, viewIdMap));
    }
    private FormV2DetailsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.branelor.core.ui.customviews.WaitProgress) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.branelor.core.ui.customviews.ExpandableTextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Along with the coordinator at slot 0, which is cleared but kept in no field, the two
        // text views drop their binding tags.
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFormName = null;
        com.branelor.media.sytalix.provider.domain.models.FormV2 vmForm = null;
        // The view model comes from an inherited field and is read once for the whole pass.
        com.branelor.media.sytalix.details.FormV2DetailsViewModel vm = this.viewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // Both lookups fall back to null: a null view model or a null form leaves the name
                // null, and the status text then gets null.
                vmForm = null;
            if (vm != null) {
                // read vm.form
                vmForm = vm.form;
            }


                vmFormName = null;
            if (vmForm != null) {
                // read vm.form.name
                vmFormName = vmForm.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // No value is read for the title; each pass with bit 0x1 or 0x4 writes null text to
            // it.
            TextBindingAdapter.setText(this.titleText, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a form whose getName returns Survey A writes Survey A; once the view
            // model's form is null, the next such pass writes null.
            TextBindingAdapter.setText(this.statusText, vmFormName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
