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

    public AttachmentUI state;
    public DownloadBindingBase(Object obj, View view, DownloadButtonProgress downloadButtonProgress, ImageView imageView, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.progressButton = downloadButtonProgress;
        this.iconView = imageView;
        this.sizeText = textView;
        this.fileIcon = imageView2;
        this.container = constraintLayout;
    }
}
