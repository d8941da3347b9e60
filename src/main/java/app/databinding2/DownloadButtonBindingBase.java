/*
 * Holds the views of an attachment row with an action button, a title and a subtitle, plus the
 * AttachmentUI it shows. setItem stores the item and calls invalidateAll so the next binding pass
 * picks it up. getItem returns the stored field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import attachments.AttachmentUI;

public abstract class DownloadButtonBindingBase extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final ConstraintLayout layout;

    public final ImageView iconView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Null until setItem, or a direct write, assigns it.
     */
    public AttachmentUI state;
    public DownloadButtonBindingBase(Object obj, View view, MaterialButton materialButton, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.actionButton = materialButton;
        this.layout = constraintLayout;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /** The attachment the row shows, under the name the attachment adapters use. */
    public AttachmentUI getItem() {
        return state;
    }

    public void setItem(AttachmentUI item) {
        state = item;
        // Marks the binding dirty, so the new item is applied on the next rebind.
        invalidateAll();
    }
}
