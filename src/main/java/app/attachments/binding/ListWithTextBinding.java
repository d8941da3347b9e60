package app.attachments.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.ruralvista.R;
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

    /** Inflates expandable_attachment_list (a merge layout: its views go into [root]) and binds it. */
    public static ListWithTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.expandable_attachment_list, root, attachToRoot);
    }
}
