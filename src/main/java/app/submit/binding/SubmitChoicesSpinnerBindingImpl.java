/*
 * Connects the single-choice layout to its included header and otherwise binds nothing itself.
 * Setting the lifecycle owner, invalidation, pending checks and execution are all passed on to the
 * header. A whole-object change from the header sets bit 1 through onFieldChange, and
 * invalidateAll sets bit 8.
 */
package app.submit.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;


import com.branelor.ruralvista.R;

public final class SubmitChoicesSpinnerBindingImpl extends SubmitChoicesSpinnerBinding {
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public SubmitChoicesSpinnerBindingImpl(View root) {
        // Four slots: 0 root LinearLayout, 1 header from the include table, 2 choices RecyclerView
        // and 3 spinner from the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 4, includeBindings, viewIdMap));
    }

    private SubmitChoicesSpinnerBindingImpl(View root, Object[] views) {
        super((Object)null, root, (SubmitQuestionHeaderBinding)views[1], (RecyclerView)views[2], (AppCompatSpinner)views[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout)views[0]).setTag((Object)null);
        // Makes this binding the header's container, so rebinds that the header requests go
        // through this binding.
        setContainedBinding(this.headerBinding);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }

        SubmitQuestionHeaderBinding header = (SubmitQuestionHeaderBinding)object;
        // Only field id 0, the whole-object change, marks this binding dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header gets the same owner so that any LiveData bound inside it is observed too.
        this.headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // The flags were cleared first, so a change that arrives during the header bind schedules
        // another pass.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The header's pending state counts as well, so callers waiting for a settled view also
        // wait for the header.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // Without this call a full refresh would leave the header's views unbound.
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
        includeBindings = layouts;
        // The include at root slot 0 uses the submit_question_header layout and stores its binding
        // at slot 1.
        layouts.setIncludes(0, new String[]{"submit_question_header"}, new int[]{1}, new int[]{R.layout.submit_question_header});
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        ids.put(R.id.rv_choices, 2);
        viewIdMap.put(R.id.spinner, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
