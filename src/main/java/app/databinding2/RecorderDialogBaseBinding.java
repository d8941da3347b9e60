/*
 * Holds the views of the audio recorder sheet: record and pause toggles, a chronometer, a seek
 * bar, a title, a spacer, and close, save and discard buttons. It also holds the MessagesLiveData
 * the sheet reflects. inflate inflates record_audio_message_fragment and returns a
 * RecorderDialogBinding over it, which observes the recording and recorded-file values and toggles
 * these views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat2.MessagesLiveData;
import com.branelor.ruralvista.R;

public abstract class RecorderDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Public field with no setter: assigning it sets no dirty bit, so the sheet reads it only on a
     * later rebind.
     */
    public MessagesLiveData viewModel;
    public final ToggleButton recordButton;
    public final ToggleButton pauseButton;
    public final Chronometer timer;
    public final SeekBar progressBar;
    public final TextView titleText;
    public final Space spacer;
    public final AppCompatImageButton closeButton;
    public final MaterialButton saveButton;
    public final MaterialButton discardButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecorderDialogBaseBinding(Object someObject, View someView, ToggleButton rButton,
            ToggleButton pButton, Chronometer aTimer, SeekBar pBar, TextView tText, Space aSpace,
            AppCompatImageButton cButton, MaterialButton sButton, MaterialButton dButton) {
        // Two observable slots are reserved; RecorderDialogBinding uses slot 0 for the recording
        // flag and slot 1 for the recorded file.
        super(someObject, someView, 2);
        this.recordButton = rButton;
        this.pauseButton = pButton;
        this.timer = aTimer;
        this.progressBar = pBar;
        this.titleText = tText;
        this.spacer = aSpace;
        this.closeButton = cButton;
        this.saveButton = sButton;
        this.discardButton = dButton;
    }

    /** The sheet inflated and bound (the chat module's data-binding mapper isn't in the build, so the binding is made here). */
    public static RecorderDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The sheet is inflated detached and added by hand, so the returned root is the sheet
        // itself even when it is attached.
        View root = inflater.inflate(R.layout.record_audio_message_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecorderDialogBinding(root);
    }

    // The recorder's other names for its views: the seek bar, the running timer, the recording's length.
    public SeekBar getAudioSeekBar() {
        return progressBar;
    }

    public Chronometer getChronometer() {
        return timer;
    }

    /**
     * The recorded length is shown in the title view, so both names refer to the same TextView.
     */
    public TextView getRecordedTime() {
        return titleText;
    }
}
