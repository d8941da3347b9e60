package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AttachmentsToolbarBaseBinding extends ViewDataBinding {
    public AttachmentsToolbarBaseBinding(Object obj, View view, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(0, view, obj);
        this.mRecyclerView = recyclerView;
        this.mToolbar = materialToolbar;
    }
    public final RecyclerView mRecyclerView;
    public final MaterialToolbar mToolbar;
}
