/*
 * Binds the main activity layout. The view model's notificationsEnabled LiveData is observed under
 * local id 0 and drives the notifications switch. A null view model hides the menu button, and the
 * menu text view gets its icon and click listener on full invalidation. Clicks arrive through
 * ClickHandler at onClick, which either logs out or launches MessageRefreshTrigger in the view
 * model scope, depending on loggedIn. mDirtyFlags is shared between onFieldChange and
 * executeBindings under the binding's lock.
 */
package app.binding;

import com.branelor.ruralvista.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.listeners.ClickCallback;
import app.callbacks.ClickHandler;
import com.branelor.app.main.activity.MainActivityViewModel;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.BadgeView;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import app.core.AppUtilsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.appcompat.content.res.AppCompatResources;
import app.main.flow.MessageRefreshTrigger;

public final class MainActivityBindingImpl extends MainActivityBinding implements ClickCallback {

    /**
     * Created with this binding as its ClickCallback and attached to menuTextView during
     * executeBindings.
     */
    public final ClickHandler clickListener;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means notificationsEnabled changed, and bit 4 means full invalidation.
     */
    public long mDirtyFlags;

    public MainActivityBindingImpl(View view) {
        // Nine slots: slots 0 to 3 are found by tag and slots 4 to 8 come from sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    // The bindings are mapped once, before the base constructor runs
    private MainActivityBindingImpl(View view, Object[] objects) {
        super(null, view, (BranelorSwitch) objects[3], (ConstraintLayout) objects[5], (ImageView) objects[8], (ImageView) objects[7], (MaterialButton) objects[1], (BadgeView) objects[6], (AppCompatTextView) objects[2]);
        // The nav host has no binding but is still type-checked
        FragmentContainerView mainNavHost = (FragmentContainerView) objects[4];
        mDirtyFlags = -1L;
        // Clears the tags on the four tag-mapped views, slots 0 to 3.
        notificationsSwitch.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        menuButton.setTag(null);
        menuTextView.setTag(null);
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        // Created before invalidateAll, so the listener exists by the time the first
        // executeBindings attaches it.
        clickListener = new ClickHandler(1, 1, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside all three masks (7, 6 and 4), so a full pass binds every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) o;
        // Only field id 0 on the notificationsEnabled registration sets bit 1.
        if (i1 == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainActivityViewModel mainActivityViewModel = this.viewModel;
        // Masked with 7, so a notifications change or any invalidation recomputes both the switch
        // and the null-view-model check.
        long notificationsFlags = 7L & dirtyFlags;
        boolean z = false;
        Boolean bool;

        if (notificationsFlags != 0L) {
            // z is computed only here. Mask 6 is a subset of mask 7, so this branch has always run
            // whenever the menu button is updated.
            z = mainActivityViewModel == null;
            LiveData liveData;
            if (mainActivityViewModel != null) {
                liveData = mainActivityViewModel.notificationsEnabled;
            } else {
                liveData = null;
            }
            // Registering a null LiveData drops any earlier observation under id 0.
            updateLiveDataRegistration(0, liveData);

            bool = liveData != null ? (Boolean) liveData.getValue() : null;
        } else {
            bool = null;
        }

        if (notificationsFlags != 0L) {
            // Passes the raw Boolean, which may be null, to setGone.
            ViewBindingAdapters.setGone(this.notificationsSwitch, bool);
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapters.setGone(this.menuButton, z);
        }

        if ((dirtyFlags & 4L) != 0L) {
            AppCompatTextView menuTextView = this.menuTextView;
            // Puts ic_menu in the top position of the relative compound drawables.
            menuTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                    AppCompatResources.getDrawable(menuTextView.getContext(), com.branelor.ruralvista.R.drawable.ic_menu), null, null);
            this.menuTextView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Ignores clicks while viewModel is null. Otherwise it logs out when loggedIn reads true, and
     * else launches MessageRefreshTrigger in viewModelScope with the default start.
     */
    @Override
    public final void onClick(int i) {
        boolean z;
        MainActivityViewModel mainActivityViewModel = viewModel;
        if (mainActivityViewModel != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // loggedIn is read at click time rather than taken from a bound value.
            boolean orFalse = AppUtilsKt.orFalse(mainActivityViewModel.loggedIn.getValue());
            if (orFalse) {
                mainActivityViewModel.logout();
            } else {
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mainActivityViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MessageRefreshTrigger(mainActivityViewModel));
            }
        }
    }

    static {
        // Id-to-slot table for slots 4 to 8; slots 0 to 3 are found by tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.branelor.ruralvista.R.id.main_nav_host, 4);
        sViewsWithIds.put(com.branelor.ruralvista.R.id.bottomMenuContainer, 5);
        sViewsWithIds.put(com.branelor.ruralvista.R.id.velvoRioBadgeView, 6);
        sViewsWithIds.put(com.branelor.ruralvista.R.id.iv_splash_bg, 7);
        sViewsWithIds.put(com.branelor.ruralvista.R.id.iv_logo_and_text, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
