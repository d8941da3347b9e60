/*
 * Holds the views of the document preview screen: a video view and a web view in a container, with
 * a progress bar, a wait indicator and a toolbar. It also has public slots for the preview view
 * model, the display options and the WebViewClient. Only the client slot has an abstract setter,
 * setWebViewClient, for subclasses to implement; the other slots are plain fields.
 */
package app.documents.databinding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.materials.documents.ui.DocumentPreviewViewModel;
import com.branelor.materials.documents.ui.models.DocumentOptions;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class DocumentPreviewBinding extends ViewDataBinding {
    
        public final ProgressBar progressBar;
        
        public final WaitProgress waitProgress;
        
        public final MaterialToolbar toolbar;
        
        public final VideoView videoView;
        
        public final WebView webView;
        
        public final LinearLayout containerLayout;
        
        public DocumentPreviewViewModel viewModel;
        
        public DocumentOptions options;
        
        public WebViewClient webViewClient;
        
        public abstract void setWebViewClient(WebViewClient webViewClient);
        
        public DocumentPreviewBinding(Object _bindingComponent, View _root, ProgressBar progressBar, WaitProgress waitProgress, MaterialToolbar toolbar, VideoView videoView, WebView webView, LinearLayout containerLayout) {
            // One observed local field slot is reserved in the base class.
            super(_bindingComponent, _root, 1);
            this.progressBar = progressBar;
            this.waitProgress = waitProgress;
            this.toolbar = toolbar;
            this.videoView = videoView;
            this.webView = webView;
            this.containerLayout = containerLayout;
        }
}
