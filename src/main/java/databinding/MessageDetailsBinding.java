/*
 * Concrete binding of the message details layout. mapBindings gathers the views listed in
 * sViewsWithIds into a five-slot array, and the private constructor hands slots 1 to 4 to
 * FragmentMessageDetailsBinding. setViewModel and setItem only store their values. executeBindings
 * only clears the dirty flag, so stored values reach no view through this class.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsViewModel;
import com.branelor.chat.ui.models.MessageUI;
import com.branelor.ruralvista.R;

public final class MessageDetailsBinding extends FragmentMessageDetailsBinding {
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both rvMessages and rv_messages are mapped, to slots 3 and 4, which become the base
        // class's primary and secondary lists.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.rvMessages, 3);
        sViewsWithIds.put(R.id.rv_messages, 4);
    }

    public MessageDetailsBinding(View view) {
        // The 5 leaves room for slot 0 plus the four mapped slots; an id absent from the layout
        // leaves its field null.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private MessageDetailsBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void setViewModel(MessagesThreadDetailsViewModel viewModel) {
        // Only the field is written: no dirty flag is set and no rebind is asked for, so a new
        // view model changes nothing on screen by itself.
        this.mViewModel = viewModel;
    }

    @Override
    public void setItem(MessageUI item) {
        this.mItem = item;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
