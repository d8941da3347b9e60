/*
 * Prepares an attachment picked by Uri and starts its upload through the thread view model. It
 * works out a display name in this order: the resolver's "_display_name" column, then the last
 * segment of the Uri path, then an empty string. It reads a byte length from an asset file
 * descriptor. Upload then reads from the stream passed in, not from the descriptor. The scope
 * argument is unused: the upload runs in viewModelScope, so its lifetime follows the view model.
 */
package app.chat2

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import app.core.orZeroLong
import app.ui.getPicturesDirectoryPath
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadViewModel
import java.io.File
import java.io.InputStream

class AttachmentUploadCoroutine(
    val fragment: MessagesThreadFragment,
    val inputStream: InputStream,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model: MessagesThreadViewModel = this.fragment.threadViewModel
        val stream: InputStream = this.inputStream
        val directoryPath: String? = this.fragment.getPicturesDirectoryPath()
        val cursor: Cursor? = this.fragment.requireContext().contentResolver.query(this.uri, null, null, null, null)
        var name: String?
        if (cursor != null) {
            // use closes the cursor even if reading fails. A missing column (index -1) or an empty
            // cursor gives a null name.
            name = cursor.use {
                val columnIndex: Int = it.getColumnIndex("_display_name")
                if (columnIndex >= 0 && it.moveToFirst()) it.getString(columnIndex) else null
            }
        } else {
            name = null
        }
        var fileName: String?
        val path: String? = this.uri.path
        if (path != null) {
            fileName = File(path).getName()
        } else {
            fileName = null
        }
        // With the empty-string fallback, name is never null by the upload. For example, a Uri
        // path "/docs/a.pdf" with no display name yields "a.pdf".
        if (fileName == null) {
            fileName = ""
        }
        if (name == null) {
            name = fileName
        }
        // The descriptor is opened only to read the length and is closed straight away.
        val assetFileDescriptor: AssetFileDescriptor? = this.fragment.requireContext().contentResolver.openAssetFileDescriptor(this.uri, "r")
        val length: Long = orZeroLong(assetFileDescriptor?.length)
        if (assetFileDescriptor != null) {
            assetFileDescriptor.close()
        }
        // launch returns at once, so invoke finishes before the upload does.
        model.viewModelScope.launch { model.uploadThreadAttachment(name, length, stream, directoryPath) }
    }
}
