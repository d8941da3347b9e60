/*
 * Holds the views of an audio attachment row in a chat message, plus the AttachmentUI that row
 * shows, for a data-binding subclass to fill in. The static inflate inflates
 * message_audio_attachment_list_item and passes the root view to AudioMessageBinding, whose
 * constructor finds each view and hands them up to this constructor. Assigning a model through
 * setModel marks the binding dirty, so the subclass redraws the timestamp on the next rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

import attachments.AttachmentUI;

public abstract class AudioMessageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AttachmentUI model;
    public final ToggleButton playButton;
    public final SeekBar seekBar;
    public final MaterialButton optionsButton;
    public final CardView card;
    public final ConstraintLayout rootLayout;
    public final LinearLayout container;
    public final ImageView flaggedIcon;
    public final TimeAgo timestamp;

    static {
        DEFAULT_VALUE = 0;
    }

    public AudioMessageBaseBinding(Object someObject, View someView, ToggleButton tButton,
            SeekBar sBar, MaterialButton mButton, CardView cView, ConstraintLayout cLayout,
            LinearLayout lLayout, ImageView fIcon, TimeAgo tAgo) {
        // The third argument is the number of observable slots the library reserves; it is zero
        // here because nothing is observed.
        super(someObject, someView, 0);
        this.playButton = tButton;
        this.seekBar = sBar;
        this.optionsButton = mButton;
        this.card = cView;
        this.rootLayout = cLayout;
        this.container = lLayout;
        this.flaggedIcon = fIcon;
        this.timestamp = tAgo;
    }

    /** message_audio_attachment_list_item inflated and bound (the chat module's data-binding mapper isn't in the build, so the binding is made here). */
    public static AudioMessageBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand means the returned
        // root is the row itself either way; passing attachToParent true with a null parent fails
        // on addView.
        View root = inflater.inflate(com.branelor.ruralvista.R.layout.message_audio_attachment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AudioMessageBinding(root);
    }

    public void setModel(AttachmentUI model) {
        this.model = model;
        // invalidateAll sets the subclass's full dirty bit and schedules a rebind, so even a null
        // model takes effect, rebinding with a null createdAt.
        invalidateAll();
    }
}
