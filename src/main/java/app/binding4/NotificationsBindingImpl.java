/*
 * Binds the notification settings layout. It shows or hides one card from the view model's result
 * LiveData, writes the time-zone state flow into a text view, and opens the messages or
 * announcements sub-screens when their cards are clicked. setVariable and invalidateAll set bits
 * in mDirtyFlags and request a rebind, and onFieldChange sets one bit per observed source.
 * executeBindings uses those bits to refresh only the views whose sources changed. Clicks come
 * back through onIndexSelected, which asks the view model to navigate.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.media.settings.ui.NotificationsViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.ClickHandler;
import androidx.navigation.ActionOnlyNavDirections;
import app.ui.NavigationViewModel;
import app.ui.callbacks.PositionListener;

import adapters.TextBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements PositionListener, whose onIndexSelected is the navigation entry point; this binding
 * is passed to both click handlers.
 */
public final class NotificationsBindingImpl extends NotificationsBinding implements PositionListener {
    public static final SparseIntArray viewIds;
    /**
     * Attached to firstCard and built with 2, the value onIndexSelected maps to the announcements
     * screen.
     */
    public final ClickHandler firstClickListener;
    /**
     * Attached to secondCard and built with 1, the value onIndexSelected maps to the messages
     * screen.
     */
    public final ClickHandler secondClickListener;

    /**
     * Bit 1 means the result LiveData changed, bit 2 the time-zone flow, bit 4 a new view model
     * and bit 8 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 0 to 4 are missing here because the root, sixthText and three cards are found by
        // tag; their tags are cleared in the constructor.
        sparseIntArray.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.switchList, 7);
        viewIds.put(R.id.tv_timezone_title, 8);
        viewIds.put(R.id.cv_timezone, 9);
        viewIds.put(R.id.iv_language_dropdown, 10);
        viewIds.put(R.id.tv_notification_scheduled, 11);
        viewIds.put(R.id.tv_rooms_notification, 12);
        viewIds.put(R.id.iv_my_organizations_icon, 13);
        viewIds.put(R.id.tv_my_organizations_title, 14);
        viewIds.put(R.id.tv_messages_status, 15);
        viewIds.put(R.id.iv_messages_btn, 16);
        viewIds.put(R.id.iv_announcements_icon, 17);
        viewIds.put(R.id.tv_announcements_title, 18);
        viewIds.put(R.id.tv_announcements_status, 19);
        viewIds.put(R.id.iv_announcements_btn, 20);
        viewIds.put(R.id.tv_other_notifications, 21);
        viewIds.put(R.id.cv_missing_notifications, 22);
        viewIds.put(R.id.tv_notifications_title, 23);
        viewIds.put(R.id.tv_missing_notifications_message, 24);
        viewIds.put(R.id.iv_push_groups_icon, 25);
        viewIds.put(R.id.tv_push_groups_title, 26);
        viewIds.put(R.id.tv_push_groups_count, 27);
        viewIds.put(R.id.iv_push_groups_dropdown, 28);
    }

    public NotificationsBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 29, null, viewIds));
    }

    private NotificationsBindingImpl(View view, Object[] bindings) {
        // The slot order differs from the field order: for example, thirdCard gets slot 22, the
        // missing-notifications card, and sixthText gets slot 1, the text the time zone is written
        // into.
        super(null, view, (MaterialCardView) bindings[3], (MaterialCardView) bindings[2], (MaterialCardView) bindings[22], (MaterialCardView) bindings[4], (MaterialCardView) bindings[9], (MaterialToolbar) bindings[6], (MaterialTextView) bindings[19], (MaterialTextView) bindings[15], (MaterialTextView) bindings[11], (MaterialTextView) bindings[27], (MaterialTextView) bindings[12], (MaterialTextView) bindings[1], (MaterialTextView) bindings[8]);
        this.mDirtyFlags = -1;

        // Remaining views bound by id; only their types are checked here
        AppBarLayout appBarLayout = (AppBarLayout) bindings[5];
        ImageView announcementsButton = (ImageView) bindings[20];
        ImageView announcementsIcon = (ImageView) bindings[17];
        ImageView languageDropdown = (ImageView) bindings[10];
        ImageView messagesButton = (ImageView) bindings[16];
        ImageView myOrganizationsIcon = (ImageView) bindings[13];
        ImageView pushGroupsDropdown = (ImageView) bindings[28];
        ImageView pushGroupsIcon = (ImageView) bindings[25];
        NestedScrollView switchList = (NestedScrollView) bindings[7];
        MaterialTextView announcementsTitle = (MaterialTextView) bindings[18];
        MaterialTextView missingNotificationsMessage = (MaterialTextView) bindings[24];
        MaterialTextView myOrganizationsTitle = (MaterialTextView) bindings[14];
        MaterialTextView notificationsTitle = (MaterialTextView) bindings[23];
        MaterialTextView otherNotifications = (MaterialTextView) bindings[21];
        MaterialTextView pushGroupsTitle = (MaterialTextView) bindings[26];
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.fourthCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sixthText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll so the handlers exist when the bit-8 branch attaches them.
        this.firstClickListener = new ClickHandler(2, 12, this);
        this.secondClickListener = new ClickHandler(1, 12, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the result LiveData and slot 1 the time-zone flow; any other slot is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            StateFlow observableSearchState = (StateFlow) object;
            return markFieldDirty(fieldId);
        }
        LiveData resultData = (LiveData) object;
        // For the LiveData, only fieldId 0 sets bit 1; true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Sets bit 2 and returns true only for fieldId 0; onFieldChange passes this result straight
     * back for the time-zone flow.
     */
    public final boolean markFieldDirty(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onIndexSelected(int i) {
        // Index 1 opens the messages sub-screen and index 2 the announcements one; any other
        // value, or a null view model, does nothing.
        if (i == 1) {
            // The NotificationsViewModel field is used as a NavigationViewModel, so navigation
            // goes through the view model rather than the view.
            NavigationViewModel navigationViewModel = this.viewModel;
            if (navigationViewModel != null) {
                navigationViewModel.navigate(new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_messagesNotificationsFragment));
            }
        } else if (i == 2) {
            NavigationViewModel navigationViewModel2 = this.viewModel;
            if (navigationViewModel2 != null) {
                navigationViewModel2.navigate(new ActionOnlyNavDirections(R.id.action_notificationsFragment_to_announcementsNotificationsFragment));
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NotificationsViewModel notificationsViewModel = this.viewModel;
        long changedFlags = dirtyFlags & 15;
        Boolean result = null;
        if (changedFlags != 0) {
            LiveData resultData = null;
            // Mask 13 is bits 1, 4 and 8: a new result, a new view model or a full rebind. For
            // example, flags 2 from a time-zone change give 2 & 13 = 0, so the result is not
            // re-read and the card's visibility is left alone.
            if ((dirtyFlags & 13) != 0) {
                if (notificationsViewModel != null) {
                    resultData = notificationsViewModel.getResult();
                }
                // Re-registers slot 0 even when resultData is null, so the LiveData of a replaced
                // view model stops being observed.
                updateLiveDataRegistration(0, resultData);
                if (resultData != null) {
                    result = (Boolean) resultData.getValue();
                }
            }
            // Mask 14 is bits 2, 4 and 8; with flags 2, 2 & 14 = 2, so only the time-zone text
            // refreshes.
            if ((dirtyFlags & 14) != 0) {
                StateFlow menuFlow = notificationsViewModel != null ? notificationsViewModel.getTimeZone() : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, menuFlow);
                if (menuFlow != null) {
                    str = (String) menuFlow.getValue();
                }
            }
        }
        // Bit 8 is set only by invalidateAll, so the listeners are attached on a full rebind and
        // not on every data change.
        if ((dirtyFlags & 8) != 0) {
            this.firstCard.setOnClickListener(this.firstClickListener);
            this.secondCard.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            // result is null when there is no view model or the LiveData holds no value.
            ViewBindingAdapters.setVisible(this.fourthCard, result);
        }
        if ((dirtyFlags & 14) != 0) {
            TextBindingAdapter.setText(this.sixthText, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof NotificationsViewModel) {
            // Any NotificationsViewModel is accepted whatever the variableId; other objects return
            // false so the caller knows nothing was set.
            this.viewModel = (NotificationsViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            requestRebind();
            return true;
        }
        return false;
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
            // Replaces pending bits with 8, which passes all three masks: 13, 14 and 8.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
