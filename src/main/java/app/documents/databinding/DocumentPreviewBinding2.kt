/*
 * Binds a document preview screen: the toolbar title, a loading indicator driven by the view
 * model's LiveData, and a WebView that renders the document at options.url. setWebViewClient and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and onFieldChange sets bit 0x1 when
 * the observed LiveData changes. executeBindings takes and clears the bits under the lock and
 * updates only the views whose mask matches. The WebView is set up and loaded again on each pass
 * that touches the options mask.
 */
package app.documents.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import app.android.DocumentType
import app.core.OnceValueHolder
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.MaterialToolbar
import documents2.DocumentFileIcons

class DocumentPreviewBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : DocumentPreviewBinding(null, root, bindings[5] as ProgressBar?, bindings[3] as WaitProgress?, bindings[1] as MaterialToolbar?, bindings[4] as VideoView?, bindings[2] as WebView?, bindings[6] as LinearLayout?) {
    /**
     * Starts at -1, so all bits are pending until invalidateAll; every read and write of it
     * happens under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * Collects seven views; sViewsWithIds maps three view ids to array slots 4 to 6.
     */
    constructor(root: View) : this(root, mapBindings(null, root, 7, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        waitProgress.setTag(null)
        toolbar.setTag(null)
        videoView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the view model's viewStateFlow LiveData, which executeBindings
        // registers.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelViewStateFlow(`object` as LiveData<OnceValueHolder<ViewState>?>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelViewStateFlow(
        ViewModelViewStateFlow: LiveData<OnceValueHolder<ViewState>?>?,
        fieldId: Int
    ): Boolean {
        // Field id 0 means the LiveData value itself changed; marking 0x1 makes the next pass read
        // isLoading again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setWebViewClient(
        WebViewClient: WebViewClient?
    ) {
        this.webViewClient = WebViewClient
        synchronized(this)  {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Property id 47 is the web view client, the same id that setVariable accepts.
        notifyPropertyChanged(47)
        requestRebind()
    }

    // Escapes values placed into the inline HTML pages.
    private fun htmlEscape(value: String?): String? = value?.let { TextUtils.htmlEncode(it) }

    protected override fun executeBindings() {
        var ViewModelViewStateFlowGetLoading: Boolean = false
        var StringOptionsUrl: String? = null
        var OptionsMimeType: String? = null
        var OptionsName: String? = null
        var ViewModelViewStateFlowGetValue: OnceValueHolder<ViewState>? = null
        var ViewModelViewStateFlowGetValueValue: ViewState? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var ViewModelViewStateFlow: LiveData<OnceValueHolder<ViewState>>? = null
        val WebViewClient: WebViewClient? = this.webViewClient
        val ViewModel: DocumentPreviewViewModel? = this.viewModel
        var Options: DocumentOptions? = this.options
        // Bits 0x2, 0x4 and 0x10 each lead to reading url, mime type and name from options again;
        // null options leave all three null.
        if ((dirtyFlags and 0x16L) != 0L) {
            if (Options != null) {
                StringOptionsUrl = Options.url
                OptionsMimeType = Options.mimeType
                OptionsName = Options.name
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            if (ViewModel != null) {
                ViewModelViewStateFlow = ViewModel.viewStateFlow
            }
            // Registers slot 0 again with the current LiveData so that later value changes reach
            // onFieldChange; a null view model unregisters it.
            updateLiveDataRegistration(0, ViewModelViewStateFlow)
            if (ViewModelViewStateFlow != null) {
                ViewModelViewStateFlowGetValue = ViewModelViewStateFlow.getValue()
            }
            // A null at any step along the LiveData value, the holder or the ViewState leaves
            // loading false, which hides waitProgress.
            if (ViewModelViewStateFlowGetValue != null) {
                ViewModelViewStateFlowGetValueValue = ViewModelViewStateFlowGetValue.value
            }
            if (ViewModelViewStateFlowGetValueValue != null) {
                ViewModelViewStateFlowGetLoading = ViewModelViewStateFlowGetValueValue.isLoading
            }
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            ViewBindingAdapters.setVisible(this.waitProgress, ViewModelViewStateFlowGetLoading)
        }
        // Only 0x4 and 0x10 set the toolbar title again, so a new web view client on its own
        // leaves the title as it is.
        if ((dirtyFlags and 0x14L) != 0L) {
            this.toolbar.setTitle(OptionsName)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            val videoViewWebview: WebView = this.webView
            val videoExtensions = DocumentFileIcons.videoExtensions
            // Nothing is loaded while the url is null; otherwise the WebView gets a new
            // WebChromeClient, the current client, JavaScript, zoom, DOM storage and playback
            // without a user gesture.
            if (StringOptionsUrl != null) {
                videoViewWebview.setWebChromeClient(WebChromeClient())
                videoViewWebview.setWebViewClient(WebViewClient)
                videoViewWebview.getSettings().setJavaScriptEnabled(true)
                videoViewWebview.getSettings().setSupportZoom(true)
                videoViewWebview.getSettings().setBuiltInZoomControls(true)
                videoViewWebview.getSettings().setDomStorageEnabled(true)
                videoViewWebview.getSettings().setMediaPlaybackRequiresUserGesture(false)
                videoViewWebview.getSettings().setPluginState(WebSettings.PluginState.ON)

                // branches on the ordinal of the DocumentType found for the mime type
                when (DocumentType.fromMimeType(OptionsMimeType).ordinal) {
                    // Wraps the url in a video element whose source type puts back the removed
                    // prefix, so video/mp4 becomes mp4 and then the attribute reads video/mp4.
                    8 -> videoViewWebview.loadDataWithBaseURL(null, "<html><head><style>\n" + "video{\n" + "  position: fixed;\n" + "  max-width: 100%;\n" + "  height: auto;\n" + "}\n" + "</style></head><body> <video id=\"" + htmlEscape(OptionsName) + "\" preload=\"meta\" controls=\"\" playsinline=\"\"><source type=\"video/" + "" + htmlEscape(OptionsMimeType?.let { it.removePrefix("video/") }) + "\" src=\"" + htmlEscape(StringOptionsUrl) + "\"></video></body></html>", "text/html", "utf-8", null)
                    // Builds an audio element the same way, so audio/mpeg stays audio/mpeg;
                    // preload none holds off fetching until the audio is played.
                    7 -> videoViewWebview.loadDataWithBaseURL(null, "<html><head><style>\n" + "video{\n" + "  position: fixed;\n" + "  max-width: 100%;\n" + "  height: auto;\n" + "}\n" + "</style></head><body> <audio controls preload=\"none\">\n" + "  <source src=\"" + htmlEscape(StringOptionsUrl) + "\" type=\"audio/" + "" + htmlEscape(OptionsMimeType?.let { it.removePrefix("audio/") }) + "\">\n" + "</audio></body></html>", "text/html", "utf-8", null)
                    // Puts the url into a fixed img tag capped at full width; the name and mime
                    // type are not used here.
                    6 -> videoViewWebview.loadDataWithBaseURL(null, "<html><head><style>\n" + "img{\n" + "  position: fixed;\n" + "  max-width: 100%;\n" + "  height: auto;\n" + "}\n" + "</style></head><body> <img src=\"" + htmlEscape(StringOptionsUrl) + "\" class=\"center\"></body></html>", "text/html", "utf-8", null)
                    // These two cases load the url directly; every other type opens an embedded
                    // external viewer page that gets the url as a query parameter.
                    0, 10 -> videoViewWebview.loadUrl(StringOptionsUrl)
                    else -> videoViewWebview.loadUrl("https://docs.google.com/viewerng/viewer?url=" + StringOptionsUrl + "&embedded=true")
                }
            }
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Setting 0x10 alone is enough for a full pass, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    companion object {
        val sViewsWithIds : SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.videoView, 4)
            sViewsWithIds.put(R.id.progressBar, 5)
            sViewsWithIds.put(R.id.webview_error, 6)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 47, the web view client, is accepted; other ids return false.
        if (47 == variableId) {
            setWebViewClient(variable as WebViewClient?)
            return true
        }
        return false
    }
}
