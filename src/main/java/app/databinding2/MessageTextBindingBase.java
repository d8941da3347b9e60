/*
 * Holds six text views of a message or attachment action row: download, preview, remove-flag,
 * report, disabled report and details. Constructor parameters map to the fields in that order, and
 * the base observes no local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MessageTextBindingBase extends ViewDataBinding {

    public final TextView detailsText;

    public final TextView downloadButton;

    public final TextView previewButton;

    public final TextView removeFlagButton;

    public final MaterialTextView reportButton;

    public final MaterialTextView reportDisabledButton;
    /**
     * The argument order differs from the field declaration order, and AttachmentItemBinding
     * passes its slots in this parameter order.
     */
    public MessageTextBindingBase(Object obj, View view, TextView textView, TextView textView2, TextView textView3, MaterialTextView materialTextView, MaterialTextView materialTextView2, TextView textView4) {
        super(obj, view, 0);
        this.downloadButton = textView;
        this.previewButton = textView2;
        this.removeFlagButton = textView3;
        this.reportButton = materialTextView;
        this.reportDisabledButton = materialTextView2;
        this.detailsText = textView4;
    }
}
