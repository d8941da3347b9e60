package app.attachments.binding;

import android.view.View;

import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ListWithTextBinding extends r_2 {

    public static final int NO_ID = 0;
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyText;

    public ListWithTextBinding(Object bindingComponent, View root, RecyclerView recyclerView, MaterialTextView emptyText) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
