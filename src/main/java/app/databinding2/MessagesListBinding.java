/*
 * Binds the messages-list screen. The constructor maps nine view slots into
 * MessagesListBindingBase, and executeBindings observes the view model's uiState LiveData. When
 * that LiveData changes, onFieldChange marks the binding dirty. The next pass unwraps the
 * OnceValueHolder to an AssignmentDetails, and its name becomes the content description of the
 * view held in createMessageText. invalidateAll, the change callback and executeBindings share the
 * flags under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.ruralvista.R;
import com.google.android.material.textview.MaterialTextView;

import model.AssignmentDetails;
import app.core.OnceValueHolder;

public final class MessagesListBinding extends MessagesListBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 2 to 8. Slot 0 is the root, and slot 1, which has no id here, is the view
        // held in createMessageText.
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.btn_create_chat, 4);
        sparseIntArray.put(R.id.rv_messages, 5);
        sparseIntArray.put(R.id.tv_no_messages, 6);
        sparseIntArray.put(R.id.tv_create_message, 7);
        sparseIntArray.put(R.id.wlp_progress_list, 8);
    }

    public MessagesListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private MessagesListBinding(View view, Object[] boundViews) {
        // Arguments follow parameter order, not slot order. scrollButton gets btn_create_chat,
        // noMessagesText gets tv_create_message, titleText gets tv_no_messages, and tv_title is
        // not kept.
        super(null, view, (ImageButton) boundViews[4], (RecyclerView) boundViews[5], (MaterialTextView) boundViews[7], (MaterialTextView) boundViews[1], (MaterialTextView) boundViews[6], (WaitListProgress) boundViews[8]);
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) boundViews[0]).setTag(null);
        this.createMessageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onChangeViewModelUiState(LiveData uiState, int fieldId) {
        // LiveData notifications arrive with field id 0; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls within the 7 mask, so the next pass recomputes the description.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState registration made in executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelUiState((LiveData) object, fieldId);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LiveData uiState;
        OnceValueHolder onceValueHolder;
        AssignmentDetails assignmentDetails;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel is a public field and setVariable accepts nothing, so the value is read as it
        // was assigned.
        MessagesListViewModel messagesListViewModel = this.viewModel;
        long changedFlags = dirtyFlags & 7;
        String label = null;
        if (changedFlags != 0) {
            if (messagesListViewModel != null) {
                uiState = messagesListViewModel.getUiState();
            } else {
                uiState = null;
            }
            // Registering on each dirty pass keeps slot 0 pointed at the current uiState; passing
            // null drops the observation.
            updateLiveDataRegistration(0, uiState);
            if (uiState != null) {
                onceValueHolder = (OnceValueHolder) uiState.getValue();
            } else {
                onceValueHolder = null;
            }
            // Each step tolerates null. A missing view model, LiveData value or details leaves
            // label null, and the description is then set to null.
            if (onceValueHolder != null) {
                // The cast is unchecked: a holder wrapping any other type throws
                // ClassCastException here.
                assignmentDetails = (AssignmentDetails) onceValueHolder.value;
            } else {
                assignmentDetails = null;
            }
            if (assignmentDetails != null) {
                label = assignmentDetails.getName();
            }
        }
        String description = label;
        // Example: invalidateAll stores 4, and 4 & 7 is nonzero. With a model whose uiState holds
        // details, the description becomes getName(). This write happens only on SDK 4 or higher.
        if (changedFlags != 0 && android.os.Build.VERSION.SDK_INT >= 4) {
            this.createMessageText.setContentDescription(description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // The value 4 falls within the 7 mask, forcing a full pass even when the LiveData has
            // not changed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
