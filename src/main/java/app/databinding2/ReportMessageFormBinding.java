/*
 * Binds the report-message form screen, which has no bound expressions. The constructor lets
 * mapBindings place the root at slot 0 and fifteen views found by id at slots 1 to 15. It hands
 * six of them to the base class and casts the rest to check their types. invalidateAll then
 * schedules one pass, and executeBindings merely clears the dirty flag, so all work on the form
 * goes through the exposed views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ReportMessageFormBinding extends ReportMessageBaseBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.report_message_container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_flagged_icon, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_reason, 5);
        sViewsWithIds.put(R.id.rg_event_type, 6);
        sViewsWithIds.put(R.id.rb_illegal, 7);
        sViewsWithIds.put(R.id.rb_inappropiate, 8);
        sViewsWithIds.put(R.id.rb_bullyng, 9);
        sViewsWithIds.put(R.id.rb_other, 10);
        sViewsWithIds.put(R.id.tv_additional_info, 11);
        sViewsWithIds.put(R.id.message_text_intput_layout, 12);
        sViewsWithIds.put(R.id.et_report, 13);
        sViewsWithIds.put(R.id.tv_report_character_count, 14);
        // Slot 15 is the highest index, hence the count 16 given to mapBindings. Each index must
        // agree with the cast that reads it.
        sViewsWithIds.put(R.id.btn_submit_report, 15);
    }
    public ReportMessageFormBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private ReportMessageFormBinding(View view, Object[] bindings) {
        // The base takes the submit button (15), text field (13), radio group (6), toolbar (2),
        // reason label (5) and counter (14), in that order. The reason label is tv_reason, not
        // tv_title.
        super(null, view, (MaterialButton) bindings[15], (RequiredFieldTextInputEditText) bindings[13], (RadioGroup) bindings[6], (MaterialToolbar) bindings[2], (TextView) bindings[5], (MaterialTextView) bindings[14]);
        // Each cast runs even though the local is not kept, so a change in any of these views'
        // types fails here with a ClassCastException.
        MaterialButton submitButton = (MaterialButton) bindings[15];
        RequiredFieldTextInputEditText reportText = (RequiredFieldTextInputEditText) bindings[13];
        ImageView flaggedIcon = (ImageView) bindings[3];
        TextInputLayout messageInputLayout = (TextInputLayout) bindings[12];
        // The four radio buttons occupy slots 7 to 10 in the order illegal, inappropriate,
        // bullying, other. Each local reads its own slot, whatever order the lines appear in.
        RadioButton bullyingButton = (RadioButton) bindings[9];
        RadioButton illegalButton = (RadioButton) bindings[7];
        RadioButton inappropriateButton = (RadioButton) bindings[8];
        RadioButton otherButton = (RadioButton) bindings[10];
        NestedScrollView container = (NestedScrollView) bindings[1];
        RadioGroup eventTypeGroup = (RadioGroup) bindings[6];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        TextView additionalInfoText = (TextView) bindings[11];
        TextView reasonText = (TextView) bindings[5];
        MaterialTextView characterCountText = (MaterialTextView) bindings[14];
        TextView titleText = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 has the same effect as the 1 used by the other list and dialog bindings,
            // because only zero versus nonzero is ever tested.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the form accepts no layout variables.
        return false;
    }
}
