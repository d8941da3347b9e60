/*
 * Drives the recorder sheet from two LiveData values on the view model: whether recording is
 * running and which file was recorded. onFieldChange turns a change in either value into a dirty
 * bit. executeBindings then re-registers the observers, reads the current values and switches view
 * visibility and the message text. The record toggle and message area are passed true when there
 * is no file. With a file, the pause toggle, seek bar, title, spacer, save and discard buttons are
 * passed true instead.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.branelor.ruralvista.R;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;

import adapters.TextBindingAdapter;
import app.chat2.MessagesLiveData;

public final class RecorderDialogBinding extends RecorderDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout contentContainer;
    public final MaterialTextView messageText;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are tagged views in the layout, slots 11 and 12 come from these ids and
        // slot 0 is the root, so 13 slots are mapped.
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.record_close_modal_button, 12);
    }
    public RecorderDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }
    // The views are looked up once and handed over as an array.
    private RecorderDialogBinding(View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 becomes the record toggle, slot 1 the
        // pause toggle and slot 12 (record_close_modal_button) the close button.
        super(null, root
        , (ToggleButton) bindings[2]
        , (ToggleButton) bindings[1]
        , (Chronometer) bindings[6]
        , (SeekBar) bindings[7]
        , (TextView) bindings[3]
        , (Space) bindings[9]
        , (AppCompatImageButton) bindings[12]
        , (MaterialButton) bindings[8]
        , (MaterialButton) bindings[10]
        );
        this.mDirtyFlags = -1L;
        this.recordButton.setTag(null);
        this.pauseButton.setTag(null);
        this.timer.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.spacer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These two views belong only to this subclass and are taken from slots 4 and 5 after the
        // base fields are set.
        this.contentContainer = (LinearLayout) bindings[4];
        this.contentContainer.setTag(null);
        this.messageText = (MaterialTextView) bindings[5];
        this.messageText.setTag(null);
        this.saveButton.setTag(null);
        this.discardButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks that executeBindings tests, 0xd and 0xe, so a
                // full invalidation redraws both the recording part and the file part.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // Slot 0 is the recording LiveData registered in executeBindings; fieldId 0
                // signals a change of its value.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelRecorderState(fieldId);
            }
        }
        return false;
    }
    /**
     * Handles slot 1, the recorded-file LiveData; any other fieldId is ignored and reported as no
     * change.
     */
    public final boolean onChangeViewModelRecorderState(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    // Bit 0x1 marks a change of the recording flag, 0x2 a change of the recorded file.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                // Reading and clearing the mask under the lock means a LiveData change that
                // arrives mid-bind sets a fresh bit for the next pass.
                mDirtyFlags = 0L;
        }
        // The view model is read once; a null one leaves both LiveData references null.
        MessagesLiveData viewModel = this.viewModel;
        LiveData isRecordingLiveData = null;
        boolean isRecording = false;
        LiveData recordedFileLiveData = null;
        File recordedFile = null;
        boolean hasRecordedFile = false;
        boolean noRecordedFile = false;
        String message = null;
        Boolean isRecordingValue = null;
        if (((dirtyFlags & 0xfL) != 0)) {
            // Example: after a change of the recording flag the mask is 0x1, so 0x1 & 0xd is
            // non-zero but 0x1 & 0xe is zero, and only this block and the timer and message update
            // run.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    isRecordingLiveData = viewModel.isRecording;
                }
                // Registering null, as happens with no view model, drops the slot's earlier
                // observer; value changes are delivered only once the binding has a lifecycle
                // owner.
                this.updateLiveDataRegistration(0, isRecordingLiveData);
                if (isRecordingLiveData != null) {
                    isRecordingValue = (Boolean) isRecordingLiveData.getValue();
                }
                // safeUnbox turns a missing value into false, so an unset flag selects the record
                // prompt.
                isRecording = ViewDataBinding.safeUnbox(isRecordingValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isRecording) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                int messageRes = isRecording ? R.string.recorder_recording_dialog_message : R.string.recorder_record_dialog_message;
                // The message string is looked up through the message view's resources on each
                // pass.
                message = this.messageText.getResources().getString(messageRes);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    recordedFileLiveData = viewModel.recordedFile;
                }
                this.updateLiveDataRegistration(1, recordedFileLiveData);
                if (recordedFileLiveData != null) {
                    recordedFile = (File) recordedFileLiveData.getValue();
                }
                // A null file counts as nothing recorded; this covers a missing view model, a
                // missing LiveData and a LiveData with no value.
                noRecordedFile = recordedFile == null;
                hasRecordedFile = recordedFile == null ? false : true;
            }
        }
        // Visibility of the two button sets is redone only when the file part is dirty.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisible(this.recordButton, noRecordedFile);
            ViewBindingAdapters.setVisible(this.pauseButton, hasRecordedFile);
            ViewBindingAdapters.setVisible(this.progressBar, hasRecordedFile);
            ViewBindingAdapters.setVisible(this.titleText, hasRecordedFile);
            ViewBindingAdapters.setVisible(this.spacer, hasRecordedFile);
            ViewBindingAdapters.setVisible(this.contentContainer, noRecordedFile);
            ViewBindingAdapters.setVisible(this.saveButton, hasRecordedFile);
            ViewBindingAdapters.setVisible(this.discardButton, hasRecordedFile);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The timer is given the boxed value, which may be null when no flag has been posted.
            ViewBindingAdapters.setVisible(this.timer, isRecordingValue);
            TextBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is assigned to its field directly, so no variable id is recognised here.
        return false;
    }
}
