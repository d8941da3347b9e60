/*
 * Holds the views of one folder row (an action button, two text views and a divider) with public
 * slots for the DocumentFolder shown and the list view model. DocumentFolderBindingImpl reads both
 * slots when it binds and when a click arrives.
 */
package app.documents.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.branelor.materials.documents.ui.models.DocumentFolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentFolderBinding extends ViewDataBinding {
    
        public final MaterialButton button;
        
        public final MaterialTextView nameView;
        
        public final MaterialTextView countView;
        
        public final View divider;
        
        public DocumentFolder folder;
        
        public DocumentsListViewModel viewModel;
        
        public static final int NO_VALUE;
        
        static {
            NO_VALUE = 0;
        }
        
        public DocumentFolderBinding(Object _bindingComponent, View _root, MaterialButton button, MaterialTextView nameView, MaterialTextView countView, View divider) {
            // Passes 0 observed local fields; the subclass tracks its pending work through its own
            // dirtyFlags.
            super(_bindingComponent, _root, 0);
            this.button = button;
            this.nameView = nameView;
            this.countView = countView;
            this.divider = divider;
        }
}
