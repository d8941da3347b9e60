package app.attachments.binding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.r_2;

import com.branelor.attachments.AttachmentViewViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AttachmentViewBinding extends r_2 {
    public WebViewClient webViewClient;
    public AttachmentViewViewModel viewModel;
    public final FloatingActionButton floatingButton;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public AttachmentViewBinding(Object n2VMState, View root, FloatingActionButton floatingButton, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        super(3, root, n2VMState);
        this.floatingButton = floatingButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(AttachmentViewViewModel viewModel);
}
