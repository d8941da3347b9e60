/*
 * Binds submit_assessment_fragment, which has no variables. The constructor maps the root's views
 * into three slots using viewIdMap, keeps the toolbar and the question list, and tags the root.
 * The dirty flags only mark the first pending pass; `executeBindings` clears them because nothing
 * is bound.
 */
package assessmentbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
import com.google.android.material.appbar.MaterialToolbar;

/** Binding of submit_assessment_fragment: the assessment's title bar and the list of its questions. */
public final class AssessmentSubmitFragmentBinding extends ViewDataBinding {
    /**
     * Maps view ids to slot indices. Slot 0 is the root, 1 the toolbar and 2 the list, so
     * `mapBindings` is passed 3 as the slot count.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerView;
    public long dirtyFlags;

    public AssessmentSubmitFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private AssessmentSubmitFragmentBinding(View root, Object[] views) {
        super((Object)null, root, 0);
        this.toolbar = (MaterialToolbar)views[1];
        this.recyclerView = (RecyclerView)views[2];
        // −1 sets every bit, marking the binding dirty until the `invalidateAll` below sets it to
        // 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)views[0]).setTag((Object)null);
        // Tagging the root with R.id.dataBinding lets DataBindingUtil find this binding from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes `hasPendingBindings` report false after the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.rv_submit_assessment_questions, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}
