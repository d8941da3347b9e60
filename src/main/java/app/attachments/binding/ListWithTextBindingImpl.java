/*
 * Concrete binding for the merge-layout list. It maps the RecyclerView and the text view from an
 * array of top-level views and tags each of those views with itself. It has no bindings, so
 * executeBindings only clears the initial dirty flag.
 */
package app.attachments.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ListWithTextBindingImpl extends ListWithTextBinding {
    public long dirtyFlags = -1;

    public ListWithTextBindingImpl(View[] views) {
        // No id map is passed, so both views must carry binding tags, which put them into slots 0
        // and 1.
        this(views, ViewDataBinding.mapBindings(null, views, 2, null, null));
    }

    private ListWithTextBindingImpl(View[] views, Object[] frameLayout) {
        // views[0] becomes the root that the base class reports, although every top-level view
        // gets the binding tag below.
        super(null, views[0], (RecyclerView) frameLayout[0], (MaterialTextView) frameLayout[1]);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        // There is no single parent, so tagging each merged view lets the framework resolve this
        // binding from any of them.
        for(View v : views) {
            v.setTag(com.branelor.ruralvista.R.id.dataBinding,this);
        }
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit marks the pending first pass, which executeBindings clears.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that this binding has no variable for any id.
        return false;
    }
}
