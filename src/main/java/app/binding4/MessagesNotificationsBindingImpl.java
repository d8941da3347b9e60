/*
 * Binds the messages notification layout and keeps the switch's checked state in step with the
 * view model's chat-enabled state flow. setViewModel and invalidateAll record why a rebind is
 * needed as bits in mDirtyFlags, and onFieldChange adds a bit when the flow emits. executeBindings
 * consumes the bits in one locked step, re-registers the flow and pushes its value to the switch.
 * Every access to the flags is done under the binding's lock.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.branelor.media.settings.ui.MessagesNotificationsViewModel;
import com.branelor.ruralvista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class MessagesNotificationsBindingImpl extends MessagesNotificationsBinding {
    /**
     * View ids and their slots in the bindings array; the root (slot 0) and the switch (slot 1)
     * are missing because they are found by tag.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bit 1 is a flow change, bit 2 a new view model and bit 4 a full invalidation; zero means
     * there is nothing to rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 2);
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.switchList, 4);
        viewIds.put(R.id.tv_rooms_notification, 5);
        viewIds.put(R.id.cv_email_notification, 6);
        viewIds.put(R.id.tv_email_notification_title, 7);
        viewIds.put(R.id.tv_email_desc, 8);
    }

    public MessagesNotificationsBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    private MessagesNotificationsBindingImpl(View view, Object[] bindings) {
        super(null, view, (SwitchMaterial) bindings[1], (MaterialToolbar) bindings[3]);
        // All bits set marks the binding pending during construction; invalidateAll below then
        // narrows the flags to 4.
        this.mDirtyFlags = -1;

        // Remaining views bound by id; only their types are checked here
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        MaterialCardView emailNotificationCard = (MaterialCardView) bindings[6];
        NestedScrollView switchList = (NestedScrollView) bindings[4];
        MaterialTextView descriptionText = (MaterialTextView) bindings[8];
        MaterialTextView titleText = (MaterialTextView) bindings[7];
        MaterialTextView roomsNotificationText = (MaterialTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.notificationSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(MessagesNotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 forces the next pass to fetch getChatEnabled from the new view model and
            // re-register it.
            this.mDirtyFlags |= 2;
        }
        requestRebind();
    }

    // The binding's one variable is the view model, so a MessagesNotificationsViewModel value sets it
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof MessagesNotificationsViewModel) {
            setViewModel((MessagesNotificationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the chat-enabled flow, is the only observed field; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        StateFlow observableSearchState = (StateFlow) object;
        // Only fieldId 0 sets bit 1, and true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a change arriving during the bind sets new
            // bits for another pass instead of being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessagesNotificationsViewModel messagesNotificationsViewModel = this.viewModel;
        boolean checked = false;
        // Mask 7 spans bits 1, 2 and 4, so any pending reason refreshes the switch.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            StateFlow menuFlow = messagesNotificationsViewModel != null ? messagesNotificationsViewModel.getChatEnabled() : null;
            // Slot 0 now observes the current flow; a null flow leaves nothing observed.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, menuFlow);
            Boolean enabled = menuFlow != null ? (Boolean) menuFlow.getValue() : null;
            // A missing view model, flow or value becomes false, so the switch shows unchecked
            // until a real value arrives.
            checked = ViewDataBinding.safeUnbox(enabled);
        }
        if (changedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.notificationSwitch, checked);
        }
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
            // Only bit 4 is kept, which is enough to pass the mask 7 test.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
