/*
 * Binds a view model's current attachment and its previous/next flags to a toolbar, a web view and
 * two floating buttons, and sends the buttons' clicks back to the view model. Changes in the three
 * LiveData sources reach onFieldChange, which sets one dirty bit per source. setViewModel and
 * invalidateAll set their own bits and request a rebind. executeBindings takes and clears the bits
 * under the lock, then refreshes only the views whose masks overlap them. Clicks come through two
 * ClickHandler instances with source ids 1 and 2 into onClick.
 */
package app.attachments.binding

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.ClickHandler
import adapters.ViewBindingAdapters as BindingAdapters
import app.listeners.ClickCallback as AttachmentViewBinder
import attachments.AttachmentUI as Attachment2
import com.branelor.attachments.AttachmentViewViewModel
import com.branelor.ruralvista.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The mapped views sit at fixed slots in bindings: 0 root layout, 1 toolbar, 2 web view, 3 the
 * previous button, 4 the next button, 5 progress bar.
 */
class AttachmentViewBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : AttachmentViewBinding(
    null,
    view,
    bindings[4] as FloatingActionButton,
    bindings[5] as ProgressBar,
    bindings[1] as MaterialToolbar,
    bindings[2] as WebView
), AttachmentViewBinder {

    /**
     * Bits: 0x1 current attachment, 0x2 hasPrevious, 0x4 hasNext, 0x10 view model, 0x20 full
     * rebind. The starting -1 is replaced by 0x20 when init calls invalidateAll. Every read and
     * write holds the lock on this.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val fab: FloatingActionButton

    @JvmField
    val mCallback1: ClickHandler

    @JvmField
    val mCallback2: ClickHandler

    constructor(view: View) : this(view, mapBindings(null, view, 6, null, sViewsWithIds_count))

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slot 3 is not passed to the superclass constructor, so this class keeps its own
        // reference to it as fab.
        fab = bindings[3] as FloatingActionButton
        fab.setTag(null)
        floatingButton!!.setTag(null)
        toolbar!!.setTag(null)
        webView!!.setTag(null)
        // Stores the binding on the root view so it can be found from that view.
        view.setTag(R.id.dataBinding, this)
        // Source id 1 selects showPrevious in onClick, and 2 falls through to showNext.
        mCallback1 = ClickHandler(1, 2, this)
        mCallback2 = ClickHandler(2, 2, this)
        // Must run after the callbacks exist, because the first executeBindings attaches them
        // under bit 0x20.
        invalidateAll()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 current attachment, 1
     * hasPrevious, 2 hasNext. Only fieldId 0 marks a bit dirty and returns true. Any other id
     * returns false and leaves the flags alone.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                obj as MutableLiveData<*>?
                return onChangeObservable1(fieldId)
            }
            2 -> {
                obj as MutableLiveData<*>?
                return onChangeObservable2(fieldId)
            }
        }
        return false
    }

    override fun setViewModel(viewModel: AttachmentViewViewModel?) {
        this.viewModel = viewModel

        // 0x10 is part of the 0x31, 0x32, 0x34 and 0x39 masks but not the listener-only 0x20
        // check, so a new view model refreshes every view without reattaching click listeners.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(46)
        super.requestRebind()
    }

    /**
     * Slot 2 (hasNext) sets bit 0x4, which feeds the next button's visibility.
     */
    fun onChangeObservable2(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 (hasPrevious) sets bit 0x2, which feeds the previous button's visibility.
     */
    fun onChangeObservable1(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being cleared.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val webViewClient = this.webViewClient
        val viewModel = this.viewModel
        // 0x39 combines bits 0x1, 0x8, 0x10 and 0x20, and it decides both the LiveData read and
        // the web view reload.
        val attachmentDirty = 0x39L and dirtyFlags
        var current: Attachment2? = null
        var downloadLink: String? = null
        var attachmentName: String? = null
        var previousVisible: Boolean? = null
        var nextVisible: Boolean? = null
        if ((0x3fL and dirtyFlags) != 0L) {
            if (attachmentDirty != 0L) {
                val currentAttachmentAlias = viewModel?.currentAttachmentAlias
                // Registers slot 0 so later changes to this LiveData arrive as onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, currentAttachmentAlias)
                current = currentAttachmentAlias?.value as Attachment2?
                if ((0x31L and dirtyFlags) != 0L && current != null) {
                    // Example: if only hasNext changed (0x4), neither this block nor the 0x32
                    // block runs, so only the next button's visibility is updated.
                    downloadLink = current.attachmentDownloadLink
                    attachmentName = current.name
                }
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                val hasPrevious = viewModel?.hasPrevious
                updateLiveDataRegistration(1, hasPrevious)
                previousVisible = hasPrevious?.value as Boolean?
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                val hasNext = viewModel?.hasNext
                updateLiveDataRegistration(2, hasNext)
                nextVisible = hasNext?.value as Boolean?
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            // A null hasPrevious value is passed to setVisible unchanged.
            BindingAdapters.setVisible(fab, previousVisible)
        }
        // Listeners are attached only on a full rebind (0x20), which at least the constructor's
        // invalidateAll triggers.
        if ((dirtyFlags and 0x20L) != 0L) {
            fab.setOnClickListener(mCallback1)
            floatingButton!!.setOnClickListener(mCallback2)
        }
        if ((0x34L and dirtyFlags) != 0L) {
            BindingAdapters.setVisible(floatingButton, nextVisible)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            // When the bits match but current is null, the title and content description are set
            // to null.
            toolbar!!.title = attachmentName
            if (getBuildSdkInt() >= 4) {
                webView!!.contentDescription = downloadLink
            }
        }
        // If current is null, the web view gets no new settings or content and keeps whatever it
        // last showed.
        if (attachmentDirty != 0L) {
            val view = webView!!
            if (current != null) {
                view.setWebChromeClient(WebChromeClient())
                view.setWebViewClient(webViewClient)
                view.getSettings().setJavaScriptEnabled(true)
                view.getSettings().setSupportZoom(true)
                view.getSettings().setBuiltInZoomControls(true)
                view.getSettings().setMediaPlaybackRequiresUserGesture(false)
                val downloadUrl: String = current.downloadUrl
                // The viewer is chosen by enum ordinal. Ordinals 0 to 4 go through the document
                // viewer with the download URL appended without encoding. Ordinal 5 is shown as an
                // image page. All others open directly or through an outside activity.
                when (current.type.ordinal) {
                    0, 1, 2, 3, 4 -> view.loadUrl("https://docs.google.com/viewerng/viewer?url=$downloadUrl")
                    // htmlEncode escapes the URL inside the src attribute, so a URL such as a&b is
                    // written as a&amp;b.
                    5 -> view.loadData(
                        "<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <img src=\"" + TextUtils.htmlEncode(downloadUrl) + "\" class=\"center\"></body></html>",
                        "text/html",
                        "utf-8"
                    )
                    // Google Forms links open outside the web view.
                    else -> if (downloadUrl.contains("forms.gle")) {
                        val context = view.context
                        context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(downloadUrl)))
                    } else {
                        view.loadUrl(downloadUrl)
                    }
                }
            }
        }
    }

    // The back button (1) shows the previous attachment, the forward button (2) the next one.
    override fun onClick(sourceId: Int) {
        // Clicks are ignored while no view model is set. Any source id other than 1 calls
        // showNext.
        val viewModel = this.viewModel ?: return
        if (sourceId == 1) viewModel.showPrevious() else viewModel.showNext()
    }

    /**
     * Always returns false, so the view model can be set only through setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * Stays true from any flag-setting call until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Replaces the flags rather than adding to them. 0x20 is in every mask, so the next pass
     * rebinds every view and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        super.requestRebind()
    }

    companion object {
        /**
         * Maps R.id.progressBar to bindings slot 5 for mapBindings.
         */
        @JvmField
        val sViewsWithIds_count: SparseIntArray = SparseIntArray()
                .apply {
                    put(R.id.progressBar, 5)
                }
    }
}
