/*
 * Binds one file card from the DocumentsFileUI set on the binding. It builds the display name from
 * the file's name and extension, picks the icon by extension through DocumentFileIcons, and writes
 * both to the views. Pending work is a bit set in dirtyFlags, guarded by the object lock:
 * invalidateAll sets it and requests a rebind, and executeBindings consumes it.
 */
package app.documents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import documents2.DocumentFileIcons;

import adapters.TextBindingAdapter;


public final class DocumentsFileItemBindingImpl extends DocumentsFileItemBinding {
    
        public static final SparseIntArray VIEW_IDS;
        
        static {
            // Places the views carrying these two ids at slots 3 and 4 of the array that
            // mapBindings fills.
            VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(com.branelor.ruralvista.R.id.pb_documents_download_dialog, 3);
            VIEW_IDS.put(com.branelor.ruralvista.R.id.b_documents_download_dialog_cancel, 4);
        }
        
        public long dirtyFlags = -1;
        
        public DocumentsFileItemBindingImpl(View root) {
            // Collects five views of the layout into an array for the private constructor.
            this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
        }
        private DocumentsFileItemBindingImpl(View root, Object[] bindings) {
            // Slot 4 becomes the download button, and slots 1 and 2 become the icon and the name.
            super(null, root, (MaterialButton) bindings[4],
                    (ImageView) bindings[1],
                    (TextView) bindings[2]
                    );
            final ProgressBar pbDocumentsDownloadDialog = (ProgressBar) bindings[3];
            
            this.iconView.setTag(null);
            final MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
            mboundView0.setTag(null);
            this.nameView.setTag(null);
            // Stores this binding on the root view under the dataBinding id, so it can be found
            // from the view.
            root.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
            invalidateAll();
        }
        
        @Override
        public final boolean hasPendingBindings() {
            
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so the pass that
                // follows binds the icon and the name.
                dirtyFlags = 2;
            }
            requestRebind();
        }
        
        @Override
        public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
            return false;
        }
        
        @Override
        public final void executeBindings() {
            
            long dirtyFlags = 0;
            
            // Reads and clears the flags in one locked step, so an invalidation during the pass
            // triggers another pass instead of being lost.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            
            final DocumentsFileUI file = this.file;
            String stringValue = null;
            String stringValueFileExt = null;
            String fileName = null;
            java.lang.String stringValueFileNameStringValueFileExt = null;
            
            if ((dirtyFlags & 0x3L) != 0) {
                
                    if(file != null) {
                        
                        stringValueFileExt = file.getFileExtension();
                        fileName = file.getFileName();
                    }
                    
                    // A missing file or file name becomes an empty string, so the name text is
                    // never null.
                    stringValue = fileName != null ? fileName : "";
                
                    // The dot is added only for a non-empty extension. For example, name report
                    // with extension pdf gives report.pdf; with a null or empty extension it gives
                    // report. A null file gives an empty text.
                    stringValueFileNameStringValueFileExt = (stringValueFileExt != null && !stringValueFileExt.isEmpty()) ? stringValue + "." + stringValueFileExt : stringValue;
                
            }
            
                if ((dirtyFlags & 0x3L) != 0) {
                    
                            // The icon gets the raw extension, which is null when no file is set.
                            DocumentFileIcons.bindFileIcon(this.iconView, stringValueFileExt);
                    TextBindingAdapter.setText(this.nameView, stringValueFileNameStringValueFileExt);
                }
        }
        
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
