/*
 * Handles a web page's file picker request for a PagesFragment. It keeps the WebView's callback on
 * the fragment and launches the chooser intent from the fragment with request code 100.
 */
package app.pages2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.branelor.media.pages.ui.PagesFragment;
import com.branelor.ruralvista.R;

public final class PagesWebChromeClient extends WebChromeClient {
  public final PagesFragment fragment;

  public PagesWebChromeClient(PagesFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                   FileChooserParams fileChooserParams) {
    PagesFragment fragment = this.fragment;
    ValueCallback<Uri[]> fileChooserCallback = fragment.fileChooserCallback;
    // A pending earlier request is first answered with null, which cancels it, before its callback
    // is replaced.
    if (fileChooserCallback != null) {
        fileChooserCallback.onReceiveValue(null);
    }
    fragment.fileChooserCallback = filePathCallback;
    if (fileChooserParams != null) {
      Intent intent = fileChooserParams.createIntent();
      fragment.startActivityForResult(intent, 100);
      return true;
    }
    // Without params no chooser can be built, so the callback is dropped, an error toast is shown,
    // and false tells WebView that the callback will not be invoked.
    fragment.fileChooserCallback = null;
    Context context = fragment.getContext();
    Context applicationContext = null;
    if (context != null) {
      applicationContext = context.getApplicationContext();
    }
    Toast.makeText(applicationContext,
            fragment.getResources().getString(R.string.file_chooser_error), Toast.LENGTH_LONG).show();
    return false;
  }
}
