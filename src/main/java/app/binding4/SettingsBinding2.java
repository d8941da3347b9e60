/*
 * Binds the settings screen layout to a SettingsViewModel and to the currentText value. The
 * constructor locates the views, clears their layout tags and calls invalidateAll. After that,
 * observed-field changes (through onFieldChange) and setViewModel each set a bit in dirtyFlags.
 * executeBindings later reads and clears those bits and refreshes only the views whose bits are
 * set: 0x1 the refreshing StateFlow, 0x2 the loggedIn LiveData, 0x4 the defaultSchoolId LiveData,
 * 0x8 the currentText-derived text, 0x10 the view model, 0x20 a full rebind. fourthCard gets a
 * ClickHandler built around this binding, and onIndexSelected navigates to the notifications
 * screen.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.callbacks.PositionListener;

import com.branelor.media.settings.ui.SettingsViewModel;
import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import adapters.TextBindingAdapter;

import androidx.navigation.ActionOnlyNavDirections;


import app.callbacks.ClickHandler;


import app.ui.NavigationViewModel;

import app.model.ListItem;

import kotlinx.coroutines.flow.StateFlow;

public final class SettingsBinding2 extends SettingsBinding
    implements PositionListener {

    /**
     * Maps ids of views that carry no binding tag to their slots (6–38) in the 39-entry array that
     * mapBindings fills; slots 0–5 are absent here, so those views are found by their layout tags
     * instead.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Bit set of pending updates; it starts with every bit set, but the constructor's
     * invalidateAll replaces it with 0x20 before any binding pass runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Built once in the constructor and attached to fourthCard only during a full rebind (bit
     * 0x20), because the listener itself never changes.
     */
    public final ClickHandler notificationsClickListener;

    static {
        SparseIntArray aux = new SparseIntArray();
        aux.put(R.id.appBarLayout, 6);
        aux.put(R.id.toolbar, 7);
        aux.put(R.id.switchList, 8);
        aux.put(R.id.tv_language, 9);
        aux.put(R.id.tv_default_language_name, 10);
        aux.put(R.id.iv_language_dropdown, 11);
        aux.put(R.id.viewSeparator, 12);
        aux.put(R.id.cv_my_organizations, 13);
        aux.put(R.id.iv_my_organizations_icon, 14);
        aux.put(R.id.tv_my_organizations_title, 15);
        aux.put(R.id.tv_my_organizations_count, 16);
        aux.put(R.id.iv_my_organizations_dropdown, 17);
        aux.put(R.id.help_container, 18);
        aux.put(R.id.iv_help_icon, 19);
        aux.put(R.id.tv_help_title, 20);
        aux.put(R.id.iv_help_btn, 21);
        aux.put(R.id.cv_default_school, 22);
        aux.put(R.id.drop_element_school_icon, 23);
        aux.put(R.id.tv_default_school_title, 24);
        aux.put(R.id.iv_default_organization_dropdown, 25);
        aux.put(R.id.iv_notifications, 26);
        aux.put(R.id.tv_notifications_title, 27);
        aux.put(R.id.tv_notifications_desc, 28);
        aux.put(R.id.iv_notifications_dropdown, 29);
        aux.put(R.id.tv_legal_label, 30);
        aux.put(R.id.privacy_policy_container, 31);
        aux.put(R.id.iv_privacy_policy_icon, 32);
        aux.put(R.id.tv_privacy_policy_title, 33);
        aux.put(R.id.iv_privacy_policy_btn, 34);
        aux.put(R.id.cv_terms_of_use, 35);
        aux.put(R.id.iv_terms_of_use_icon, 36);
        aux.put(R.id.tv_terms_of_use_title, 37);
        aux.put(R.id.iv_terms_of_use_btn, 38);
        viewIdIndex = aux;
    }

    public SettingsBinding2(View root) {
        // Collects all 39 views in one pass over root, and the private constructor then hands them
        // out by slot.
        this(root, ViewDataBinding.mapBindings(null, root, 39, null, viewIdIndex));
    }

    // Receives the views collected from the layout so they can be handed to the superclass.
    private SettingsBinding2(View root, Object[] m) {
        // The slot order here must match the superclass constructor's parameter order; a
        // mismatched slot either fails its cast with ClassCastException or binds the wrong view.
        super(
            null,
            root,
            (MaterialCardView) m[ 2 ],
            (MaterialCardView) m[ 22 ],
            (MaterialCardView) m[ 13 ],
            (MaterialCardView) m[ 4 ],
            (MaterialCardView) m[ 35 ],
            (MaterialCardView) m[ 18 ],
            (MaterialButton) m[ 1 ],
            (MaterialCardView) m[ 31 ],
            (MaterialToolbar) m[ 7 ],
            (MaterialTextView) m[ 10 ],
            (MaterialTextView) m[ 3 ],
            (MaterialTextView) m[ 16 ],
            (TextView) m[ 5 ]
        );

        AppBarLayout appBarLayout = (AppBarLayout) m[ 6 ];
        ImageView schoolIcon = (ImageView) m[ 23 ];
        ImageView defaultOrganizationDropdown = (ImageView) m[ 25 ];
        ImageView helpButton = (ImageView) m[ 21 ];
        ImageView helpIcon = (ImageView) m[ 19 ];
        ImageView languageDropdown = (ImageView) m[ 11 ];
        ImageView myOrganizationsDropdown = (ImageView) m[ 17 ];
        ImageView myOrganizationsIcon = (ImageView) m[ 14 ];
        ImageView notificationsIcon = (ImageView) m[ 26 ];
        ImageView notificationsDropdown = (ImageView) m[ 29 ];
        ImageView privacyPolicyButton = (ImageView) m[ 34 ];
        ImageView privacyPolicyIcon = (ImageView) m[ 32 ];
        ImageView termsOfUseButton = (ImageView) m[ 38 ];
        ImageView termsOfUseIcon = (ImageView) m[ 36 ];
        NestedScrollView switchList = (NestedScrollView) m[ 8 ];
        MaterialTextView defaultSchoolTitle = (MaterialTextView) m[ 24 ];
        MaterialTextView helpTitle = (MaterialTextView) m[ 20 ];
        MaterialTextView languageLabel = (MaterialTextView) m[ 9 ];
        TextView legalLabel = (TextView) m[ 30 ];
        MaterialTextView myOrganizationsTitle = (MaterialTextView) m[ 15 ];
        MaterialTextView notificationsDescription = (MaterialTextView) m[ 28 ];
        MaterialTextView notificationsTitle = (MaterialTextView) m[ 27 ];
        MaterialTextView privacyPolicyTitle = (MaterialTextView) m[ 33 ];
        MaterialTextView termsOfUseTitle = (MaterialTextView) m[ 37 ];
        View viewSeparator = (View) m[ 12 ];

        // Removes the layout tags that mapBindings used to find the root and the five tagged
        // views.
        firstCard.setTag(null);
        fourthCard.setTag(null);
        actionButton.setTag(null);
        ((ConstraintLayout) m[ 0 ]).setTag(null);
        secondText.setTag(null);
        valueText.setTag(null);

        // Stores this binding on the root so DataBindingUtil can later return it from the view.
        root.setTag(R.id.dataBinding, this);
        // Passes this binding, as a PositionListener, into the click handler; onIndexSelected is
        // that listener's method.
        notificationsClickListener = new ClickHandler(1, 12, this);

        // Schedules the first binding pass with every view refreshed.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int indexInData) {
        boolean modified = false;

        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData userLiveData = (LiveData) obj;
                return onChangeUserState(indexInData);
            }
            LiveData versionLiveData = (LiveData) obj;
            return onChangeVersionState(indexInData);
        }

        StateFlow obj2 = (StateFlow) obj;
        if (indexInData == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                modified = true;
            }
        }

        return modified;
    }

    @Override
    public final void setViewModel(SettingsViewModel settingsViewModel) {
        // Sets bit 0x10, which the three observed-value masks include. A new or null view model
        // therefore re-reads all three values but leaves the version text and the click listener
        // as they are.
        this.viewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Uses 46, the same variable id that setVariable accepts.
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Handles field 2 (defaultSchoolId): setting 0x4 makes the next pass refresh only secondText.
     */
    public final boolean onChangeUserState(int indexInData) {
        if (indexInData == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles field 1 (loggedIn): setting 0x2 makes the next pass refresh only actionButton's
     * visibility.
     */
    public final boolean onChangeVersionState(int indexInData) {
        if (indexInData == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onIndexSelected(int indexInData) {
        NavigationViewModel navigationViewModel = this.viewModel;
        boolean nonNullVal = false;

        if (navigationViewModel != null) {
            nonNullVal = true;
        }

        if (nonNullVal) {
            ActionOnlyNavDirections notificationState =
                new ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationsFragment);
            navigationViewModel.getClass();
            navigationViewModel.navigate(notificationState);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        StateFlow userStateFlow;
        LiveData userStateLiveData;
        LiveData defaultSchoolIdLiveData;
        String audioGestureLabel;
        SettingsViewModel settingsViewModel;
        ListItem defaultSchoolId;

        // Snapshots and clears the bits under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        audioGestureLabel = currentText;
        settingsViewModel = viewModel;
        String stringResStr = null;
        Boolean gestureLabelValue = null;
        Boolean userStateValue = null;
        defaultSchoolId = null;

        // 0x28 is bit 0x8 plus the full-rebind bit 0x20. For example, flags 0x2 after a loggedIn
        // change give 0 here, so the version text is left untouched.
        long dataBindingFieldMask = flags & 0x28;
        String boundString = null;
        if (dataBindingFieldMask != 0) {
            boundString = valueText.getResources().getString(R.string.app_version_name, audioGestureLabel);
        }

        // 0x37 combines the three observed-value bits with 0x10 and 0x20, and each inner check
        // narrows to one value. Tracing flags 0x2: 0x31 and 0x34 give 0 and 0x32 gives 0x2, so
        // only loggedIn is read and only actionButton is updated.
        if ((flags & 0x37) != 0) {
            if ((flags & 0x31) != 0) {
                if (settingsViewModel != null) {
                    userStateFlow = settingsViewModel.getRefreshingState();
                } else {
                    userStateFlow = null;
                }

                // Re-registering moves the observer to the current flow, or drops it when there is
                // no view model; later emissions come back through onFieldChange with field id 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, userStateFlow);
                if (userStateFlow != null) {
                    gestureLabelValue = (Boolean) userStateFlow.getValue();
                }
            }

            if ((flags & 0x32) != 0) {
                if (settingsViewModel != null) {
                    userStateLiveData = settingsViewModel.getLoggedIn();
                } else {
                    userStateLiveData = null;
                }

                // Registers field id 1; its changes arrive at onChangeVersionState.
                updateLiveDataRegistration(1, userStateLiveData);
                if (userStateLiveData != null) {
                    userStateValue = (Boolean) userStateLiveData.getValue();
                }
            }

            if ((flags & 0x34) != 0) {
                if (settingsViewModel != null) {
                    defaultSchoolIdLiveData = settingsViewModel.defaultSchoolId;
                } else {
                    defaultSchoolIdLiveData = null;
                }

                // Registers field id 2; its changes arrive at onChangeUserState.
                updateLiveDataRegistration(2, defaultSchoolIdLiveData);
                if (defaultSchoolIdLiveData != null) {
                    defaultSchoolId = (ListItem) defaultSchoolIdLiveData.getValue();
                } else {
                    defaultSchoolId = null;
                }

                // With no view model, no LiveData value or no selected item, stringResStr stays
                // null and secondText is given null.
                if (defaultSchoolId != null) {
                    stringResStr = defaultSchoolId.name;
                }
            }
        }

        if ((flags & 0x31) != 0) {
            // gestureLabelValue is null when there is no view model or flow, and the adapter
            // receives that null as it is.
            ViewBindingAdapters.setVisible(firstCard, gestureLabelValue);
        }
        if ((flags & 0x20) != 0) {
            fourthCard.setOnClickListener(notificationsClickListener);
        }
        if ((flags & 0x32) != 0) {
            ViewBindingAdapters.setVisible(actionButton, userStateValue);
        }
        if ((flags & 0x34) != 0) {
            TextBindingAdapter.setText(secondText, stringResStr);
        }
        if (dataBindingFieldMask != 0) {
            TextBindingAdapter.setText(valueText, boundString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which every mask in executeBindings contains, so the
            // next pass refreshes every bound view and reattaches the click listener.
            dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles only variable id 46 (the view model); any other id returns false, meaning the
        // variable was not set.
        if (46 == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
