/*
 * Holds the views of a file card (a download button, an icon and a name) and the DocumentsFileUI
 * slot that DocumentsFileItemBindingImpl turns into the shown name and icon.
 */
package app.documents.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;

public abstract class DocumentsFileItemBinding extends ViewDataBinding {
    
        public final MaterialButton downloadButton;
        
        public final ImageView iconView;
        
        public final TextView nameView;
        
        public DocumentsFileUI file;
        public static final int NO_VALUE;
        
        static {
            NO_VALUE = 0;
        }
        
        public DocumentsFileItemBinding(Object _bindingComponent, View _root, MaterialButton downloadButton, ImageView iconView, TextView nameView) {
            // Passes 0 observed local fields; the subclass rebinds only when its own dirty flags
            // say so.
            super(_bindingComponent, _root, 0);
            this.downloadButton = downloadButton;
            this.iconView = iconView;
            this.nameView = nameView;
        }
}
