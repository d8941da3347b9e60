/*
 * Holds the views of a document options sheet: a file icon, title and size text, and five action
 * buttons for opening, copying and sharing a link, downloading and viewing details. A
 * DocumentOptions model is stored here. Setting it invalidates all bindings, so the subclass's
 * executeBindings copies the name, MIME type and size into the views. The getter methods return
 * the same button objects as the public fields, under other names.
 */
package app.documents.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final MaterialButton btnOpenLink;
    public final MaterialButton copyLinkBtn;
    public final MaterialButton downloadBtn;
    public final ImageView fileIcon;
    public final MaterialTextView fileSize;
    public final MaterialButton shareFileBtn;
    public final MaterialTextView title;
    public final MaterialButton viewDetailsBtn;

    /**
     * Read only when a rebind runs; assigning the field directly skips invalidateAll, so the views
     * keep their old values until something requests a rebind.
     */
    public DocumentOptions mDocumentOptions;

    public DocumentOptionsBinding(Object obj, View view, MaterialButton btnOpenLink, MaterialButton copyLinkBtn, MaterialButton downloadBtn, ImageView fileIcon, MaterialTextView fileSize, MaterialButton shareFileBtn, MaterialTextView title, MaterialButton viewDetailsBtn) {
        // A local field count of zero means the binding observes no LiveData or observables, so
        // only setDocumentOptions or invalidateAll refresh the views.
        super(obj, view, 0);
        this.btnOpenLink = btnOpenLink;
        this.copyLinkBtn = copyLinkBtn;
        this.downloadBtn = downloadBtn;
        this.fileIcon = fileIcon;
        this.fileSize = fileSize;
        this.shareFileBtn = shareFileBtn;
        this.title = title;
        this.viewDetailsBtn = viewDetailsBtn;
    }

    public DocumentOptions getDocumentOptions() {
        return mDocumentOptions;
    }

    public void setDocumentOptions(DocumentOptions documentOptions) {
        this.mDocumentOptions = documentOptions;
        invalidateAll();
    }

    public MaterialButton getOpenLinkButton() {
        return btnOpenLink;
    }

    public MaterialButton getCopyLinkButton() {
        return copyLinkBtn;
    }

    public MaterialButton getShareButton() {
        return shareFileBtn;
    }

    public MaterialButton getDownloadButton() {
        return downloadBtn;
    }

    public MaterialButton getViewDetailsButton() {
        return viewDetailsBtn;
    }
}
