/*
 * Binds a two-text layout: titleView shows the text property and bodyView shows the title of the
 * BreadCrumb held in viewModel. Bit 1 marks text as changed, bit 4 is a full invalidation, and bit
 * 2 is the bit tested for viewModel. executeBindings reads these bits to decide which view to
 * refresh.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import breadcrumbs.BreadCrumb;
import com.branelor.ruralvista.R;

public final class TextMessageBinding extends TextMessageBindingBase {

    public long mDirtyFlags;

    public TextMessageBinding(View view) {
        // No id map is passed, so all three slots come from the layout's binding tags, which the
        // constructor clears.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The bindings are mapped once, before the base constructor runs
    private TextMessageBinding(View view, Object[] bindings) {
        super((Object) null, view, (TextView) bindings[1], (TextView) bindings[2]
        );
        this.mDirtyFlags = -1L;

        titleView.setTag((Object) null);

        bodyView.setTag((Object) null);

        ConstraintLayout root = (ConstraintLayout) bindings[0];

        root.setTag((Object) null);

        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.text;
        BreadCrumb viewModel = this.viewModel;
        // Mask 5 covers bits 1 and 4, the text property and a full rebind.
        long tmpFlags = flags & 5L;

        long modulusFlags = flags & 6L;
        String text;
        // A null viewModel yields null body text even when the body is due for an update.
        if (modulusFlags != 0L && viewModel != null) {
            text = viewModel.getTitle();
        } else {
            text = null;
        }

        if (tmpFlags != 0L) {
            // For example, after setText("Hi") the flags are 1, so only titleView is written and
            // bodyView keeps its current text.
            TextBindingAdapter.setText(this.titleView, title);
        }

        if (modulusFlags != 0L) {
            TextBindingAdapter.setText(this.bodyView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is accepted, and it routes to setText.
        if (33 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
