/*
 * Concrete binding for the attachments dialog. It observes five view-model sources, one StateFlow
 * of UI state and four LiveData, and maps each to button visibility or the title text. Each source
 * owns one dirty bit (1, 2, 4, 8, 16), and bit 64 stands for all of them. onFieldChange sets a
 * source's bit when the framework reports a change. executeBindings snapshots and clears the mask,
 * re-registers and reads only the dirty sources, then updates only the views those sources feed.
 */
package app.attachments.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.attachments3.AttachmentsUiState;

import com.branelor.attachments.AttachmentsDialogViewModel;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;

import adapters.TextBindingAdapter;

import kotlinx.coroutines.flow.StateFlow;

public final class AttachmentsDialogBindingImpl extends AttachmentsDialogBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 64.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // tv_title is located by id into slot 8; slots 0 to 7 are filled from binding tags in the
        // layout.
        viewsWithIds.put(com.branelor.ruralvista.R.id.tv_title, 8);
    }

    public AttachmentsDialogBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewsWithIds));
    }

    private AttachmentsDialogBindingImpl(View view, Object[] os) {
        // Slot order differs from parameter order: slots 4 to 7 are save, download, retry and
        // remove, slots 2 and 3 are cancel and confirm, and slot 1 is the title view. A
        // widget-type change in the layout fails here with ClassCastException.
        super(null, view, (MaterialButton) os[4], (MaterialButton) os[5], (MaterialButton) os[6], (MaterialButton) os[7], (MaterialButton) os[2], (MaterialButton) os[3], (TextView) os[1]);
        MaterialButton saveButton = (MaterialButton) os[4];
        MaterialButton downloadButton = (MaterialButton) os[5];
        MaterialButton retryButton = (MaterialButton) os[6];
        MaterialButton removeButton = (MaterialButton) os[7];
        MaterialButton cancelButton = (MaterialButton) os[2];
        MaterialButton confirmButton = (MaterialButton) os[3];
        TextView titleView = (TextView) os[1];
        TextView weird8 = (TextView) os[8];


        // Clears the mapping tags so that the views don't keep them after lookup.
        this.saveButton.setTag(null);
        this.downloadButton.setTag(null);
        this.retryButton.setTag(null);
        this.removeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);

        ((ConstraintLayout) os[0]).setTag(null);
        this.titleView.setTag(null);

        // The spinner is not in the mapped array, so it is found by id; it stays null if the
        // layout has no view with that id.
        this.progressSpinner = view.findViewById(com.branelor.ruralvista.R.id.progressBar);
        // Storing the binding on the root lets the framework find this instance again from the
        // view.
        view.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The framework calls this when a registered source changes, and true tells it that a
        // rebind is needed. localFieldId is the slot passed to the registration calls in
        // executeBindings, and fieldId 0 means the whole value changed.
        boolean isInScope = false;
        switch (localFieldId) {
            case 0: {
                StateFlow uiStateHolder = (StateFlow) object;
                // The StateFlow in slot 0 sets bit 1, which lies in the 0x61 mask that drives the
                // download button.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        isInScope = true;
                    }
                }
                break;
            }
            case 1: {
                LiveData isUploadingLiveData = (LiveData) object;
                isInScope = onChangeViewModelLoading(fieldId);
                break;
            }
            case 2: {
                LiveData messagesLiveData = (LiveData) object;
                isInScope = onChangeViewModelCount(fieldId);
                break;
            }
            case 3: {
                LiveData isEnabledLiveData = (LiveData) object;
                isInScope = onChangeViewModelVisible(fieldId);
                break;
            }
            case 4: {
                LiveData allImagesSelectedLiveData = (LiveData) object;
                isInScope = onChangeViewModelEnabled(fieldId);
                break;
            }
        }
        return isInScope;
    }

    /**
     * The messages LiveData in slot 2 maps to bit 4, which drives the title text.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The all-images-selected LiveData in slot 4 maps to bit 16, which drives the save and cancel
     * buttons.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The isEnabled LiveData in slot 3 maps to bit 8, which drives the retry and remove buttons.
     */
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The isUploading LiveData in slot 1 maps to bit 2, which drives the confirm button.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        StateFlow uiStateFlow;
        boolean isDocsLimitReached = false;
        Boolean isAllBorrowed = null;
        String title = null;
        Boolean isEnabledBool = null;
        AttachmentsUiState attachmentsUiState;
        boolean notReachedAttachmentLoadingLimit = false;
        boolean isFinalSelected = false;
        Boolean isAllImagesSelectedBool = null;
        // Snapshot and reset happen under the lock, so a change reported during this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentsDialogViewModel localViewModel = viewModel;
        // 0x7f covers the five source bits plus bit 64, and each inner mask adds 64 so that a full
        // invalidation reads every source. For example, flags equal to 0x04 enter only the 0x64
        // block and leave every other view untouched.
        if ((0x7fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (localViewModel != null) {
                    uiStateFlow = localViewModel.getUiState();
                } else {
                    uiStateFlow = null;
                }
                // Re-registering on each dirty pass moves the observer to the current flow, or
                // drops it when the view model or the flow is null.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
                if (uiStateFlow != null) {
                    attachmentsUiState = (AttachmentsUiState) uiStateFlow.getValue();
                } else {
                    attachmentsUiState = null;
                }
                if (attachmentsUiState != null) {
                    isDocsLimitReached = attachmentsUiState.docsLimitReached;
                }
                // With no view model or no state, isDocsLimitReached stays false, so the download
                // button is passed true.
                notReachedAttachmentLoadingLimit = !isDocsLimitReached;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData isUploadingLiveData = null;
                if (localViewModel != null) {
                    isUploadingLiveData = localViewModel.isUploading();
                }
                // Registration happens before the read, so a later change to this LiveData reaches
                // onFieldChange through slot 1.
                updateLiveDataRegistration(1, isUploadingLiveData);
                if (isUploadingLiveData != null) {
                    isAllBorrowed = (Boolean) isUploadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData window = null;
                if (localViewModel != null) {
                    window = localViewModel.getMessages();
                }
                // The same pattern applies here: slot 2 follows whatever messages LiveData the
                // view model currently returns.
                updateLiveDataRegistration(2, window);
                if (window != null) {
                    title = (String) window.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData progressBarIsEnabled = null;
                if (localViewModel != null) {
                    progressBarIsEnabled = localViewModel.isEnabled();
                }
                // Slot 3 follows the current isEnabled LiveData, and its value may stay null when
                // there is no source.
                updateLiveDataRegistration(3, progressBarIsEnabled);
                if (progressBarIsEnabled != null) {
                    isEnabledBool = (Boolean) progressBarIsEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData container = null;
                if (localViewModel != null) {
                    container = localViewModel.getAllImagesSelected();
                }
                updateLiveDataRegistration(4, container);
                if (container != null) {
                    isAllImagesSelectedBool = (Boolean) container.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no value the save and cancel
                // buttons receive true.
                isFinalSelected = !ViewDataBinding.safeUnbox(isAllImagesSelectedBool);
            }
        }
        // Views are written only for dirty bits; each local above was computed in the block that
        // shares its mask.
        if ((0x70L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.saveButton, isFinalSelected);
            ViewBindingAdapters.setVisible(this.cancelButton, isFinalSelected);
        }
        if ((0x61L & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.downloadButton, notReachedAttachmentLoadingLimit);
        }
        if ((0x68L & dirtyFlags) != 0) {
            // isEnabledBool is passed as a Boolean without unboxing, so a null value reaches the
            // adapter as is.
            ViewBindingAdapters.setVisible(this.retryButton, isEnabledBool);
            ViewBindingAdapters.setVisible(this.removeButton, isEnabledBool);
        }
        if ((0x62L & dirtyFlags) != 0) {
            // isAllBorrowed holds the isUploading value, so the confirm button follows the upload
            // state.
            ViewBindingAdapters.setVisible(this.confirmButton, isAllBorrowed);
        }
        if ((0x64L & dirtyFlags) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                // The title text also becomes the content description, so both always hold the
                // same string.
                this.titleView.setContentDescription(title);
            }
            TextBindingAdapter.bindText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // 0x40 marks every binding as dirty
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        // requestRebind schedules executeBindings for a later pass rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is settable by id here; assigning the public viewModel field doesn't mark
        // anything dirty, so the assignment shows only after an invalidation.
        return false;
    }
}
