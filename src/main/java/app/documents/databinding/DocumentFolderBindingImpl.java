/*
 * Binds one folder row. It reads the DocumentFolder set on the binding, works out the folder name,
 * the item count text and which parts show, then writes them to the views mapped in the
 * constructor. Pending work is a bit set in dirtyFlags, guarded by the object's lock:
 * invalidateAll sets it and requests a rebind, and executeBindings consumes it in one pass. Both
 * click handlers are built with this object as their callback, and onClick asks the view model to
 * open the folder by its id.
 */
package app.documents.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentFolder;
import adapters.ViewBindingAdapters;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.ClickHandler;

import app.listeners.ClickCallback;

import adapters.TextBindingAdapter;

public final class DocumentFolderBindingImpl extends DocumentFolderBinding implements ClickCallback {
    
        /**
         * Places the views carrying these two ids at slots 4 and 5 of the array that mapBindings
         * fills.
         */
        public static final SparseIntArray VIEW_IDS;
        
        static {
            VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(com.branelor.ruralvista.R.id.img_folder_icon, 4);
            VIEW_IDS.put(com.branelor.ruralvista.R.id.btn_action, 5);
        }
        
        /**
         * Bit 0x4 marks a full invalidation. executeBindings also ORs higher bits into its local
         * copy to record which branch each value took.
         */
        public long dirtyFlags = -1;
        
        public final ClickHandler folderClickListener;
        
        public final ClickHandler nameClickListener;
        
        public DocumentFolderBindingImpl(View root) {
            // Collects six views of the layout into an array; the private constructor then picks
            // them out by slot.
            this(root, ViewDataBinding.mapBindings(null, root, 6, null, VIEW_IDS));
        }
        private DocumentFolderBindingImpl(View root, Object[] bindings) {
            // Slot 5 is the button, and slots 3, 2 and 1 are the two text views and the divider,
            // in the order the superclass constructor takes them.
            super(null, root, (MaterialButton) bindings[5],
                    (MaterialTextView) bindings[3],
                    (MaterialTextView) bindings[2],
                    (View) bindings[1]
                    );
            final AppCompatImageView imgFolderIcon = (AppCompatImageView) bindings[4];
            
            final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
            // Clears the tags the mapped views carried once mapping is done.
            mboundView0.setTag(null);
            this.nameView.setTag(null);
            this.countView.setTag(null);
            this.divider.setTag(null);
            // Stores this binding on the root view under the dataBinding id, so it can be looked
            // up from the view later.
            root.setTag(com.branelor.ruralvista.R.id.dataBinding, this);
            // The two handlers differ only in their first argument, and onClick does not read its
            // sourceId.
            folderClickListener = new ClickHandler(2, 7, this);
            nameClickListener = new ClickHandler(1, 7, this);
            // Sets the full-invalidation bit, so the first pass binds every value and attaches the
            // listeners.
            invalidateAll();
        }
        
        @Override
        public final boolean hasPendingBindings() {
            
            synchronized (this) {
                // Any set bit means a pass is still owed; executeBindings clears all of them at
                // its start.
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
        
        @Override
        public final void invalidateAll() {
            synchronized(this) {
                // Bit 0x4 falls inside both masks executeBindings tests: 0x5 for the folder values
                // and 0x4 for the listeners. A full pass therefore runs both parts.
                dirtyFlags = 4;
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
            
            // Taking and clearing the flags in one locked step means an invalidateAll arriving
            // mid-pass sets fresh bits and causes another pass, instead of being lost.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            
            final DocumentFolder folder = this.folder;
            long folderDirty = dirtyFlags & 0x5L;
            java.lang.String countText = null;
            boolean countVisible = true;
            boolean childFile;
            java.lang.String folderName;
            int itemsCount;
            boolean itemsCountPlural;
            
            if (folderDirty != 0) {
                // With no folder, every derived value falls back: the name is null, the count is 0
                // and the row is not a child file.
                if (folder != null) {
                    folderName = folder.getFolderName();
                    itemsCount = folder.getItemsCount();
                    childFile = folder.getChildFile();
                } else {
                    folderName = null;
                    itemsCount = 0;
                    childFile = false;
                }
                if (folderDirty != 0) {
                    // Records which getter the later lines may call. A child-file row reads
                    // parentFolder (0x100); any other row reads rootDirectory (0x8).
                    if (childFile) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // Only a count of exactly 1 is singular. For example, 0 and 2 both take
                // folder_number_items, while 1 takes folder_number_item.
                itemsCountPlural = itemsCount != 1;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (itemsCountPlural) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                folderName = null;
                itemsCountPlural = false;
                itemsCount = 0;
                childFile = false;
            }
            
            // Each getter runs only when its bit was set above and the folder exists. A null
            // folder therefore yields false, and only the needed string is formatted.
            boolean rootDirectory = (dirtyFlags & 0x8L) != 0 && folder != null ? folder.getRootDirectory() : false;
            boolean parentFolder = (dirtyFlags & 0x100L) != 0 && folder != null ? folder.getParentFolder() : false;
            java.lang.String itemsCountPluralText = (dirtyFlags & 0x400L) != 0
                    ? this.nameView.getResources().getString(com.branelor.ruralvista.R.string.folder_number_items, Integer.valueOf(itemsCount)) : null;
            java.lang.String itemsCountSingularText = (dirtyFlags & 0x200L) != 0
                    ? this.nameView.getResources().getString(com.branelor.ruralvista.R.string.folder_number_item, Integer.valueOf(itemsCount)) : null;
            
            long countDirty = dirtyFlags & 0x5L;
            int visibilityCount;
            if (countDirty != 0) {
                // For a row that is not a child file, the count shows only in the root directory
                // and the divider stays hidden. A child-file row keeps the count shown and uses
                // parentFolder for the divider. Example: a null folder gives childFile false and
                // rootDirectory false, so the count view gets GONE.
                if (!childFile) {
                    countVisible = rootDirectory;
                }
                if (!childFile) {
                    parentFolder = false;
                }
                // The string for the branch not taken was left null, so this picks the one that
                // was formatted.
                countText = itemsCountPlural ? itemsCountPluralText : itemsCountSingularText;
                if (countDirty != 0) {
                    dirtyFlags |= countVisible ? 0x40L : 0x20L;
                }
                visibilityCount = countVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                parentFolder = false;
                visibilityCount = 0;
            }
            
            if ((dirtyFlags & 0x5L) != 0) {
                    
                            TextBindingAdapter.setText(this.nameView, countText);
                    
                            this.nameView.setVisibility(visibilityCount);
                    
                            TextBindingAdapter.setText(this.countView, folderName);
                    
                            ViewBindingAdapters.setVisible(this.divider, parentFolder);
                }
            // Listeners are attached only when bit 0x4 is set, as after invalidateAll. onClick
            // reads folder and viewModel at click time, so the listeners need not be reattached
            // when those change.
            if ((dirtyFlags & 0x4L) != 0) {
                    
                            this.nameView.setOnClickListener(folderClickListener);
                    
                            this.countView.setOnClickListener(nameClickListener);
                }
        }
    

    // A click on the folder's name or its item count (sources 1 and 2) opens the folder.
    @Override
    public final void onClick(int sourceId) {
        DocumentFolder folder = this.folder;
        com.branelor.materials.documents.ui.DocumentsListViewModel viewModel = this.viewModel;
        // Does nothing until both the view model and the folder have been set.
        if (viewModel != null && folder != null) {
            viewModel.openFolder(folder.getFolderId());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
