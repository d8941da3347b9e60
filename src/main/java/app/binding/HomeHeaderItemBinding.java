/*
 * Binds the header row: a full invalidation attaches the click listener to the root, and a click
 * launches NotificationIdLoader in the view model's scope. The view model arrives through
 * setViewModel, directly or through setVariable with id 46. Dirty bit 1 marks a new view model and
 * bit 2 a full invalidation; executeBindings acts only on bit 2.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.ruralvista.R;

import app.callbacks.ClickHandler;
import kotlinx.coroutines.BuildersKt;
import app.home.feed.NotificationIdLoader;
import app.listeners.ClickCallback;

public final class HomeHeaderItemBinding extends HomeHeaderBinding implements ClickCallback {

    public final ClickHandler clickListener;
    public long dirtyFlags = -1L;

    public HomeHeaderItemBinding(View root) {
        // One binding slot is requested, and its index 0 is used as the root layout.
        super(null, root, (ConstraintLayout) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickListener = new ClickHandler(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(HomeViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            // Marks the model change; executeBindings ignores bit 1, because onClick reads
            // viewModel when the click happens.
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 46, the same id setVariable accepts.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        HomeViewModel model = this.viewModel;
        boolean hasModel = model != null;
        // A click with no view model does nothing.
        if (hasModel) {
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationIdLoader(model));
        }
    }

    @Override
    public final void executeBindings() {
        long flag = 0L;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        // After setViewModel alone the flags are 1, and 1 & 2 = 0, so the listener is attached
        // only after invalidateAll.
        if ((flag & 2L) != 0L) {
            root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 46 is the only variable id handled; every other id returns false.
        if (46 == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }
}
