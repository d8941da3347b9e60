/*
 * Holds the views of the documents list screen as final references fixed at construction: toolbar
 * and title, back button, progress, the list inside a pull-to-refresh layout, and the folder
 * trail. It also has a mutable viewModel slot. A subclass passes the views in, and the base class
 * is told to track three observed fields.
 */
package app.documents.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbView;
import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DocumentsListBinding extends ViewDataBinding {
    
        public final MaterialButton backButton;
        
        public final WaitProgress progress;
        
        public final RecyclerView recyclerView;
        
        public final SwipeRefreshLayout refreshLayout;
        
        public final BreadCrumbView breadCrumbView;
        
        public final MaterialToolbar toolbar;
        
        public final MaterialTextView titleView;
        
        /**
         * Public and not final; this class declares no setter for it.
         */
        public DocumentsListViewModel viewModel;
        
        public DocumentsListBinding(Object _bindingComponent, View _root, MaterialButton backButton, WaitProgress progress, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, BreadCrumbView breadCrumbView, MaterialToolbar toolbar, MaterialTextView titleView) {
            // Passes 3 as the count of local observed fields the base class reserves listeners
            // for.
            super(_bindingComponent, _root, 3);
            this.backButton = backButton;
            this.progress = progress;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
            this.breadCrumbView = breadCrumbView;
            this.toolbar = toolbar;
            this.titleView = titleView;
        }

        /** The folder trail, which the screen's "view details" menu shows and hides. */
        public BreadCrumbView getOptionsView() {
            return breadCrumbView;
        }
}
