/*
 * Holds the members list recycler and toolbar, supplied by the concrete binding's constructor. The
 * 0 given to ViewDataBinding means this binding watches no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class MembersToolbarBaseBinding extends ViewDataBinding {
    public MembersToolbarBaseBinding(Object obj, View view, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        super(obj, view, 0);
        this.mRecyclerView = recyclerView;
        this.mToolbar = materialToolbar;
    }
    public final RecyclerView mRecyclerView;
    public final MaterialToolbar mToolbar;
}
