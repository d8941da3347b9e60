/*
 * Abstract binding for the attachment viewer screen. It holds a floating button, a progress bar, a
 * toolbar and a web view, plus web client and view model fields for a concrete binding to read.
 */
package app.attachments.binding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.AttachmentViewViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AttachmentViewBinding extends ViewDataBinding {
    public WebViewClient webViewClient;
    public AttachmentViewViewModel viewModel;
    public final FloatingActionButton floatingButton;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public AttachmentViewBinding(Object n2VMState, View root, FloatingActionButton floatingButton, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        // The 3 asks the framework to reserve three observable-source slots, which the concrete
        // subclass uses when it registers listeners.
        super(n2VMState, root, 3);
        this.floatingButton = floatingButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * Subclasses implement this to store the model and mark the bindings that depend on it as
     * dirty.
     */
    public abstract void setViewModel(AttachmentViewViewModel viewModel);
}
