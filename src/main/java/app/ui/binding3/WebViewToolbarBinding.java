/*
 * Abstract binding base that exposes the web view screen's MaterialToolbar and WebView. Passing 0
 * to super means it observes no local fields.
 */
package app.ui.binding3;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewToolbarBinding extends ViewDataBinding {
   public final MaterialToolbar toolbar;
   public final WebView webView;

   public WebViewToolbarBinding(Object bindingComponent, View root, MaterialToolbar toolbar, WebView webView) {
      super(bindingComponent, root, 0);
      this.toolbar = toolbar;
      this.webView = webView;
   }
}
