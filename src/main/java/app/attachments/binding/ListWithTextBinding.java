/*
 * Abstract binding for the expandable attachment list, exposing its RecyclerView and a
 * MaterialTextView with no observed data. The layout is a merge, so the concrete binding works
 * over several top-level views instead of one root.
 */
package app.attachments.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListWithTextBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyText;

    public ListWithTextBinding(Object bindingComponent, View root, RecyclerView recyclerView, MaterialTextView emptyText) {
        // Zero listener slots, because nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /** The expandable attachment list's own views (a merge layout), added to [root] when [attachToRoot]. */
    public static ListWithTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.branelor.ruralvista.R.layout.expandable_attachment_list, root, attachToRoot, null);
    }
}
