/*
 * Holds the views of one file row in the documents list, with public slots for the row's
 * DocumentFile and for the list view model. The views are fixed at construction. The view model
 * has an abstract setter, setViewModel, for subclasses to implement.
 */
package app.documents.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.branelor.materials.documents.ui.models.DocumentFile;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentFileBinding extends ViewDataBinding {
    
        public final MaterialButton downloadButton;
        
        public final AppCompatImageView iconView;
        
        public final MaterialTextView nameView;
        
        public final MaterialTextView sizeView;
        
        public final View divider;
        
        public DocumentFile documentFile;
        
        public DocumentsListViewModel viewModel;
        
        public abstract void setViewModel(DocumentsListViewModel viewModel);
        
        public static final int NO_VALUE;
        
        static {
            NO_VALUE = 0;
        }
        
        public DocumentFileBinding(Object _bindingComponent, View _root, MaterialButton downloadButton, AppCompatImageView iconView, MaterialTextView nameView, MaterialTextView sizeView, View divider) {
            // Passes 0 observed local fields, so the base class keeps no field listeners for this
            // row.
            super(_bindingComponent, _root, 0);
            this.downloadButton = downloadButton;
            this.iconView = iconView;
            this.nameView = nameView;
            this.sizeView = sizeView;
            this.divider = divider;
        }
}
