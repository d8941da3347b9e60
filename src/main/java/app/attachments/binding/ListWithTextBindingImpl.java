package app.attachments.binding;

import android.view.View;

import androidx.databinding.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ListWithTextBindingImpl extends ListWithTextBinding {
    public long dirtyFlags = -1;

    public ListWithTextBindingImpl(View[] views) {
        Object[] frameLayout = r_2.x(views, 2, null);
        super(null, views[0], (RecyclerView) frameLayout[0], (MaterialTextView) frameLayout[1]);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        for(View v : views) {
            v.setTag(com.branelor.ruralvista.R.ViewIds.dataBinding,this);
        }
        p();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
