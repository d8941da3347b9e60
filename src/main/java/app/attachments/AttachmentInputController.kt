/*
 * Drives a message box's send icon in one setup and a lazily resolved auto-init flag in another,
 * with the constructor choosing which. Built from a text input layout, two attachment lists and a
 * send listener, it shows the end icon whenever either list is visible or the field holds text,
 * and re-checks on each edit through TextInputLayoutListener and ValidationTextWatcher. Built from
 * a FirebaseMessaging instance and a service holder, initialize reads the flag once and
 * isAutoInitEnabled answers from it. Each method casts the untyped fields, so it only works on an
 * instance built by its matching constructor.
 */
package app.attachments

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.autoinit.AutoInitTask
import app.home.feed.EndIconClickListener
import app.input.InputSendListener
import app.registry.TaskRegistry
import app.services.ServiceHolder
import app.store.InitStore
import app.work.ClassesContinuation
import com.branelor.ruralvista.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging

// Shared holder: each constructor gives the fields a different role.
class AttachmentInputController {
    /**
     * Documents list in the input setup, parent controller in the continuation setup, and the
     * AutoInitTask once initialize registers one.
     */
    var documentsOrHandler: Any? = null
    val inputOrSource: Any?
    var active: Boolean = false
    /**
     * Images list in the input setup; otherwise the resolved flag, where null means no stored or
     * manifest value.
     */
    var imagesOrState: Any? = null
    val listenerOrOwner: Any?

    constructor(
        textInputLayout: TextInputLayout,
        documentsView: RecyclerView,
        imagesView: RecyclerView,
        listener: InputSendListener
    ) {
        inputOrSource = textInputLayout
        documentsOrHandler = documentsView
        imagesOrState = imagesView
        listenerOrOwner = listener
        // Runs after all fields are set, since the attached listener may call
        // updateEndIconVisibility right away.
        setupEndIcon(textInputLayout)
    }

    constructor(
        parent: AttachmentInputController,
        continuation: ClassesContinuation,
        store: InitStore
    ) {
        documentsOrHandler = parent
        inputOrSource = store
        active = continuation.active
        imagesOrState = continuation.source
        listenerOrOwner = continuation.target
    }

    constructor(messaging: FirebaseMessaging, serviceHolder: ServiceHolder) {
        listenerOrOwner = messaging
        inputOrSource = serviceHolder
    }

    @Synchronized
    fun initialize() {
        if (active) {
            return
        }
        imagesOrState = readAutoInitEnabled()
        // Only when there is no explicit flag is a handler created, kept in documentsOrHandler and
        // registered on the registry's own executor.
        if (imagesOrState == null) {
            val handler = AutoInitTask(this)
            documentsOrHandler = handler
            val registry = inputOrSource as TaskRegistry
            registry.register(registry.executor, handler)
        }
        active = true
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initialize()
        // An explicit flag wins; with none, the app's data-collection default decides.
        val enabled = imagesOrState as Boolean?
        return enabled ?: (listenerOrOwner as FirebaseMessaging).firebaseApp.isDataCollectionDefaultEnabled
    }

    // Stored preference first, then the manifest meta-data; null when neither is set.
    fun readAutoInitEnabled(): Boolean? {
        val context = (listenerOrOwner as FirebaseMessaging).firebaseApp.applicationContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        // Checked with contains first, since getBoolean's false default could not tell an unset
        // key from false.
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // A missing package or meta-data key ends here with null.
        return null
    }

    fun updateEndIconVisibility() {
        val endIconVisible =
            if (((imagesOrState as View).visibility == View.VISIBLE) || ((documentsOrHandler as View).visibility == View.VISIBLE)) {
                true
            } else {
                !(inputOrSource as TextInputLayout).editText?.text.isNullOrEmpty()
            }
        (inputOrSource as TextInputLayout).isEndIconVisible = endIconVisible
        active = endIconVisible
    }

    private fun setupEndIcon(textInputLayout: TextInputLayout) {
        textInputLayout.endIconContentDescription = textInputLayout.context.getString(
            R.string.send
        )
        val inputListener = TextInputLayoutListener(this)
        textInputLayout.addOnEditTextAttachedListener(inputListener)
        textInputLayout.setEndIconOnClickListener(EndIconClickListener(12, this))
    }
}
