/*
 * Holds the views of a document's detail screen as final references fixed once by a subclass
 * constructor: the toolbar, the title, the share and download buttons and the text views for the
 * file's properties. It also has a public, mutable viewModel slot. The class declares no binding
 * logic of its own.
 */
package app.documents.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentDetailsBinding extends ViewDataBinding {
    
        public final MaterialTextView titleView;
        
        public final AppCompatImageView shareButton;
        
        public final AppCompatImageView downloadButton;
        
        public final MaterialTextView nameView;
        
        public final MaterialTextView sizeView;
        
        public final MaterialTextView dateView;
        
        public final MaterialTextView ownerView;
        
        public final MaterialTextView typeView;
        
        public final MaterialToolbar toolbar;
        
        public final MaterialTextView extensionView;
        
        public final MaterialTextView pathView;
        
        public final MaterialTextView descriptionView;
        
        /**
         * Public and not final, with no setter in this class, so any code holding the binding can
         * replace it.
         */
        public DocumentDetailsViewModel viewModel;
        
        public DocumentDetailsBinding(Object _bindingComponent, View _root, MaterialTextView titleView, AppCompatImageView shareButton, AppCompatImageView downloadButton, MaterialTextView nameView, MaterialTextView sizeView, MaterialTextView dateView, MaterialTextView ownerView, MaterialTextView typeView, MaterialToolbar toolbar, MaterialTextView extensionView, MaterialTextView pathView, MaterialTextView descriptionView) {
            // Passes 1 as the count of observed local fields, so the base class reserves one field
            // listener slot.
            super(_bindingComponent, _root, 1);
            this.titleView = titleView;
            this.shareButton = shareButton;
            this.downloadButton = downloadButton;
            this.nameView = nameView;
            this.sizeView = sizeView;
            this.dateView = dateView;
            this.ownerView = ownerView;
            this.typeView = typeView;
            this.toolbar = toolbar;
            this.extensionView = extensionView;
            this.pathView = pathView;
            this.descriptionView = descriptionView;
        }
}
