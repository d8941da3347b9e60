package app.sytalix.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.attachments2.AttachmentsHelper
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.ruralvista.R
import java.io.File
import java.util.UUID

/**
 * The form's attachments sheet: the system's document chooser for a file-upload question, room left for
 * [maxVideoLength] files less the [attachments] it has. Each picked file is copied into the app's cache and handed to
 * [onAttachmentWriteReadReady] as an [Attachment]; a file that can't be read hands its message to [onAttachmentClick].
 */
fun AttachmentsHelper.showAttachmentsSheet(
    fragmentManager: FragmentManager,
    attachments: List<Attachment>,
    requestKey: String,
    onAttachmentWriteReadReady: (Any?) -> Unit,
    onAttachmentClick: (Any?) -> Unit,
    maxVideoLength: Int
) {
    val picker = FormFilePicker().apply {
        onPicked = onAttachmentWriteReadReady
        onError = onAttachmentClick
        room = maxVideoLength - attachments.size
    }
    fragmentManager.beginTransaction().add(picker, requestKey).commit()
}

/** Opens the system's chooser once it is started, hands over what comes back and goes away. */
class FormFilePicker : Fragment() {

    var onPicked: ((Any?) -> Unit)? = null
    var onError: ((Any?) -> Unit)? = null
    var room = 0
    private var launched = false

    private val chooser = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        uris.take(room.coerceAtLeast(0)).forEach { uri ->
            val attachment = runCatching { requireContext().formAttachment(uri) }.getOrNull()
            if (attachment != null) onPicked?.invoke(attachment) else onError?.invoke(getString(R.string.form_file_unreadable))
        }
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launched = savedInstanceState?.getBoolean(LAUNCHED) ?: false
    }

    override fun onStart() {
        super.onStart()
        if (onPicked == null) {
            // recreated without its question: nothing to hand the files to
            parentFragmentManager.beginTransaction().remove(this).commit()
        } else if (!launched) {
            launched = true
            chooser.launch(arrayOf("*/*"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LAUNCHED, launched)
    }

    private companion object {
        const val LAUNCHED = "launched"
    }
}

/** Copies the document at [uri] into the cache, to be sent with the form's response. */
internal fun Context.formAttachment(uri: Uri): Attachment {
    val shownName = runCatching {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull()
    val name = File(shownName ?: uri.lastPathSegment ?: "file").name
    val file = File(File(File(cacheDir, "form_uploads"), UUID.nameUUIDFromBytes(uri.toString().toByteArray()).toString()).apply { mkdirs() }, name)
    val size = try {
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    } catch (e: Exception) {
        file.delete()
        throw e
    }
    val mimeType = contentResolver.getType(uri)
        ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        ?: "application/octet-stream"
    return Attachment(
        id = uri.toString(),
        public_url = file.absolutePath,
        fileName = name,
        mime_type = mimeType,
        isFlagged = false,
        fileSize = size
    )
}
