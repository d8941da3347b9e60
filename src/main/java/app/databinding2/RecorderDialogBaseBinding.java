package app.databinding2;

import android.view.View;
import android.widget.Chronometer;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat2.MessagesLiveData;

public abstract class RecorderDialogBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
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
}
