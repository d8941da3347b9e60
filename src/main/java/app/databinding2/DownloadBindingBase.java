/*
 * Holds the views of an attachment download row and the AttachmentUI state that
 * AttachmentDownloadBinding reads each time it rebinds. The static inflate method builds that
 * concrete binding directly from the attachments_list_item layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.DownloadButtonProgress;

import attachments.AttachmentUI;

public abstract class DownloadBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;

    public final DownloadButtonProgress progressButton;

    public final ImageView iconView;

    public final ImageView fileIcon;

    public final TextView sizeText;

    /**
     * Read by AttachmentDownloadBinding.executeBindings. Writing this field does not schedule a
     * rebind on its own; invalidateAll does.
     */
    public AttachmentUI state;
    public DownloadBindingBase(Object obj, View view, DownloadButtonProgress downloadButtonProgress, ImageView imageView, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.progressButton = downloadButtonProgress;
        this.iconView = imageView;
        this.sizeText = textView;
        this.fileIcon = imageView2;
        this.container = constraintLayout;
    }

    /** attachments_list_item inflated and bound (the chat module's data-binding mapper isn't in the build, so the row's binding is made here). */
    public static DownloadBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned root as the row itself, which the binding
        // constructor needs. The parent only supplies layout params here.
        View root = inflater.inflate(com.branelor.ruralvista.R.layout.attachments_list_item, parent, false);
        if (attachToParent) {
            // When attaching, parent must be non-null, or this call throws a NullPointerException.
            parent.addView(root);
        }
        return new AttachmentDownloadBinding(root);
    }
}
