/*
 * Holds the views of a document attachment row, plus the AttachmentUI it shows. inflate inflates
 * message_document_attachment_list_item and passes the root to MessageCardBinding, which finds
 * these views and writes the model's name, icon and createdAt into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

import attachments.AttachmentUI;

public abstract class MessageCardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Set directly, with no setter in this class, so after assigning it the binding needs
     * invalidateAll before it redraws.
     */
    public AttachmentUI model;
    public final MaterialButton optionsButton;
    public final CardView card;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final ImageView flaggedIcon;
    public final TimeAgo timestamp;
    public final TextView nameText;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageCardBaseBinding(Object someObject, View someView, MaterialButton mButton,
            CardView cView, ConstraintLayout cLayout, ImageView aImage, ImageView fIcon,
            TimeAgo tAgo, TextView nText) {
        // Zero observable slots, since the model is a plain field and is not observed.
        super(someObject, someView, 0);
        this.optionsButton = mButton;
        this.card = cView;
        this.rootLayout = cLayout;
        this.avatarImage = aImage;
        this.flaggedIcon = fIcon;
        this.timestamp = tAgo;
        this.nameText = nText;
    }

    /** message_document_attachment_list_item inflated and bound (the chat module's data-binding mapper isn't in the build, so the binding is made here). */
    public static MessageCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned root the inflated row
        // itself, not the parent.
        View root = inflater.inflate(com.branelor.ruralvista.R.layout.message_document_attachment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MessageCardBinding(root);
    }
}
