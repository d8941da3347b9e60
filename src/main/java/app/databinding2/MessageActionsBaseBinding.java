/*
 * Holds the views of an image attachment row, namely two buttons, the root layout, an avatar, a
 * flag icon and a timestamp, along with the AttachmentUI being shown. inflate inflates
 * message_image_attachment_list_item and returns an OptionsRowBinding built on that view, so that
 * class has to extend this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

import attachments.AttachmentUI;

public abstract class MessageActionsBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Public field with no setter in this class, so assigning it marks nothing dirty by itself.
     */
    public AttachmentUI model;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout rootLayout;
    public final ImageView avatarImage;
    public final ImageView flaggedIcon;
    public final TimeAgo timestamp;

    static {
        DEFAULT_VALUE = 0;
    }

    public MessageActionsBaseBinding(Object someObject, View someView, MaterialButton pButton,
            MaterialButton sButton, ConstraintLayout cLayout, ImageView aImage, ImageView fIcon,
            TimeAgo arrivedAt) {
        // Zero observable slots: the model is a plain field, not an observed value.
        super(someObject, someView, 0);
        this.primaryButton = pButton;
        this.secondaryButton = sButton;
        this.rootLayout = cLayout;
        this.avatarImage = aImage;
        this.flaggedIcon = fIcon;
        this.timestamp = arrivedAt;
    }

    /** message_image_attachment_list_item inflated and bound (the chat module's data-binding mapper isn't in the build, so the binding is made here). */
    public static MessageActionsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached by hand, so the row root is returned either
        // way; attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(com.branelor.ruralvista.R.layout.message_image_attachment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OptionsRowBinding(root);
    }
}
