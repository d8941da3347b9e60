/*
 * Exposes twelve views of the student note card as final public fields. They are the note text and
 * date, an expand icon, a wrapper layout, and a message input in a TextInputLayout with its
 * character count, send text, send and cancel buttons, a separator and a Group. All are assigned
 * once from StudentNoteBinding's constructor, and zero observable fields are registered with
 * ViewDataBinding.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class StudentNoteLayoutBinding extends ViewDataBinding {
    public static final int layoutVersion = 0;
    public final MaterialButton cancelButton;
    public final MaterialButton sendButton;
    public final ConstraintLayout noteWrapper;
    public final RequiredFieldTextInputEditText messageInput;
    public final AppCompatImageView expandIcon;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View separator;
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references, and
     * the layout resource decides which views those are.
     */
    public final Group replyGroup;
    public final TextInputLayout messageLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView charCountText;
    /**
     * Filled from the tvSendMessage text view, which is separate from the sendButton field.
     */
    public final AppCompatTextView sendText;
    public final AppCompatTextView noteText;

    public StudentNoteLayoutBinding(Object bindingComponent, View view, MaterialButton cancelButton, MaterialButton sendButton, ConstraintLayout noteWrapper, RequiredFieldTextInputEditText messageInput, AppCompatImageView expandIcon, View separator, Group replyGroup, TextInputLayout messageLayout, AppCompatTextView dateText, AppCompatTextView charCountText, AppCompatTextView sendText, AppCompatTextView noteText) {
        super(bindingComponent, view, 0);
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.noteWrapper = noteWrapper;
        this.messageInput = messageInput;
        this.expandIcon = expandIcon;
        this.separator = separator;
        this.replyGroup = replyGroup;
        this.messageLayout = messageLayout;
        this.dateText = dateText;
        this.charCountText = charCountText;
        this.sendText = sendText;
        this.noteText = noteText;
    }
}
