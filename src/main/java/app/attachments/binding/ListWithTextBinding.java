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
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
