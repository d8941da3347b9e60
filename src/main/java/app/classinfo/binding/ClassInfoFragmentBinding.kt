/*
 * Binds the class info screen's layout to a view model's four LiveData values: a loading flag, a
 * content-visible flag, a title string and a teachers list. A LiveData change arrives through
 * onFieldChange, which sets one bit in dirtyFlags and lets the base class schedule a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the LiveData it
 * reads, and updates only the views whose masks match. The title is rendered as HTML in the web
 * view, which is shown only when the title is non-empty and the teachers list is not an empty
 * list. invalidateAll sets a bit that every mask includes, so all views are recomputed.
 */
package app.classinfo.binding

import android.text.TextUtils
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.branelor.core.ui.customviews.WaitListProgress
import com.branelor.ruralvista.R
import adapters.ViewBindingAdapters
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView
import app.ui.resolveThemeColor

/**
 * Slots of os come from mapBindings: 4 to 9 are the views listed in viewIds, while 0 to 3 hold the
 * root, contentLayout, webView and progress, whose tags init clears.
 */
class ClassInfoFragmentBinding private constructor(view: View, os: Array<Any?>) : ClassInfoBinding(null, view, os[9] as AppCompatImageView, os[8] as RecyclerView, os[6] as MaterialTextView, os[3] as WaitListProgress, os[2] as WebView) {
    // Bits 1, 2, 4 and 8 mark changed LiveData fields; 32 requests a full rebind.
    @JvmField
    var dirtyFlags: Long
    @JvmField
    val contentLayout: LinearLayout

    init {
        this.dirtyFlags = -1
        val layout = os[4] as AppBarLayout
        val scrollView = os[7] as NestedScrollView
        val titleView = os[5] as MaterialTextView
        (os[0] as CoordinatorLayout).tag = null
        this.contentLayout = os[1] as LinearLayout
        this.contentLayout.tag = null
        this.progress.tag = null
        this.webView.tag = null
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this)
        // Replaces the all-ones start value with 32, which every mask in executeBindings includes,
        // and requests the first binding pass.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into a 10-slot array, placing each view listed in viewIds at
     * its mapped index.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds))

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0 loading,
     * 1 content visible, 2 teachers, 3 title); only fieldId 0, a change of the LiveData's value,
     * marks a bit, and returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 1
                }
                return true
            }
            1 -> {
                obj as LiveData<*>?
                return onChangeViewModelEnabled(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                return onChangeViewModelTeachers(fieldId)
            }
            3 -> {
                obj as LiveData<*>?
                return onChangeViewModelTitle(fieldId)
            }
            else -> return false
        }
    }

    /**
     * Bit 8 is in masks 56 and 60, so a title change rebuilds the HTML and recomputes web view
     * visibility.
     */
    fun onChangeViewModelTitle(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        return true
    }

    /**
     * Bit 2 is in mask 50, so only the content layout's visibility is reapplied.
     */
    fun onChangeViewModelEnabled(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    /**
     * Bit 4 is in mask 60, so the web view's visibility is recomputed from the new list.
     */
    fun onChangeViewModelTeachers(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        return true
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while binding runs sets
        // fresh bits for the next pass instead of being wiped.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0
            pending
        }
        val viewModel = this.viewModel
        val loading: Boolean?
        val contentVisible: Boolean?
        val value: String?
        val hasTitle: Boolean
        // 63 covers bits 1 to 32; masks 49, 50 and 60 each pair their LiveData bits with 16 and
        // 32, so a full rebind reaches every branch.
        if (flags and 63 != 0L) {
            if (flags and 49 != 0L) {
                // Registering on each pass moves the observer to whichever LiveData the current
                // view model exposes; a null view model leaves every value null.
                val liveData = viewModel?.isLoading
                updateLiveDataRegistration(0, liveData)
                loading = liveData?.value as Boolean?
            } else {
                loading = null
            }
            if (flags and 50 != 0L) {
                val liveData2 = viewModel?.isContentVisible
                updateLiveDataRegistration(1, liveData2)
                contentVisible = liveData2?.value as Boolean?
            } else {
                contentVisible = null
            }
            if (flags and 60 != 0L) {
                val liveData3 = viewModel?.title
                updateLiveDataRegistration(3, liveData3)
                value = liveData3?.value as String?
                hasTitle = !TextUtils.isEmpty(value)
                if (flags and 60 != 0L) {
                    // 128 or 64 records whether the title is non-empty for the teachers check below
                    if (hasTitle) {
                        flags = flags or 128
                    } else {
                        flags = flags or 64
                    }
                }
            } else {
                value = null
                hasTitle = false
            }
        } else {
            loading = null
            value = null
            hasTitle = false
            contentVisible = null
        }
        var webViewVisible: Boolean
        // Teachers are read, and their LiveData registered, only when bit 128 shows a non-empty
        // title; a null list counts as not empty, so title "Math" with a null list gives true,
        // while an empty list gives false.
        if (flags and 128 != 0L) {
            val liveData4 = viewModel?.teachers
            updateLiveDataRegistration(2, liveData4)
            val value2 = liveData4?.value as List<*>?
            webViewVisible = !(value2?.isEmpty() ?: false)
        } else {
            webViewVisible = false
        }
        val titleFlags = flags and 60
        // An empty title hides the web view whatever the teachers list holds.
        if (titleFlags == 0L || !hasTitle) {
            webViewVisible = false
        }
        if (flags and 50 != 0L) {
            ViewBindingAdapters.setVisible(this.contentLayout, contentVisible)
        }
        if (flags and 49 != 0L) {
            ViewBindingAdapters.setVisible(this.progress, loading)
        }
        if (flags and 56 != 0L) {
            val webView = this.webView
            val context = webView.context
            // The theme's primary color is an ARGB int; for an opaque color such as 0xFF6200EE the
            // hex is "ff6200ee" and substring(2) drops the alpha to leave "6200ee" for the CSS.
            val colorHex = Integer.toHexString(context.resolveThemeColor(android.R.attr.colorPrimary))
            val color = colorHex.substring(2)
            // The CSS tints links with that color and wraps long ones, and scales images down to
            // the web view width; the title string goes into the body as raw HTML.
            val bytes = ("<html><head><style> a { color: #" + color + " !important; overflow-wrap: break-word;} img { max-width:100%; height:auto !important; width:auto !important;} </style></head><body> " + value + " </body></html>").toByteArray(Charsets.UTF_8)
            // The page is handed over Base64-encoded with encoding "base64", so loadData decodes
            // the bytes rather than reading them as URL-escaped text.
            webView.loadData(Base64.encodeToString(bytes, Base64.NO_PADDING), "text/html", "base64")
        }
        // Visibility is applied only when a title, teachers, 16 or 32 bit is set, so a
        // loading-only change leaves the web view as it was.
        if (titleFlags != 0L) {
            ViewBindingAdapters.setVisible(this.webView, webViewVisible)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the pending bits; since 32 is in every mask, all views
            // are rebound anyway.
            this.dirtyFlags = 32
        }
        requestRebind()
    }

    companion object {
        @JvmField
        val viewIds = SparseIntArray()

        /**
         * Slot numbers must match the os indices cast in the constructor and init, e.g. the
         * teachers RecyclerView goes to slot 8.
         */
        init {
            viewIds.put(R.id.toolbar, 4)
            viewIds.put(R.id.tv_title, 5)
            viewIds.put(R.id.tv_class_info_title, 6)
            viewIds.put(com.facebook.stetho.R.id.scrollView, 7)
            viewIds.put(R.id.rv_teachers, 8)
            viewIds.put(R.id.ivTranslatedByGoogle, 9)
        }
    }

    /**
     * Reports every variable id as unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
