package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branelor.app.home.ui.HomeViewModel;
import com.branelor.ruralvista.R;

import app.callbacks.ClickHandler;
import app.coroutines.CoroutineLauncher;
import app.home.feed.NotificationIdLoader;
import app.listeners.ClickCallback;

public final class HomeHeaderItemBinding extends HomeHeaderBinding implements ClickCallback {

    public final ClickHandler clickListener;
    public long dirtyFlags = -1L;

    public HomeHeaderItemBinding(View root) {
        super(null, root, (ConstraintLayout) androidx.databinding.r_2.s(root, 1, null, null)[0]);
        this.root.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        clickListener = new ClickHandler(1, 1, this);
        p();
    }

    @Override
    public final void setViewModel(HomeViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        d(46);
        super.F();
    }

    @Override
    public final void onClick(int sourceId) {
        HomeViewModel model = this.viewModel;
        boolean hasModel = model != null;
        if (hasModel) {
            CoroutineLauncher.launch(com.bumptech.glide.c_2.x(model), null, 0, new NotificationIdLoader(model, null), 3);
        }
    }

    @Override
    public final void e() {
        long flag = 0L;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flag & 2L) != 0L) {
            root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            long j = dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void p() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        F();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
