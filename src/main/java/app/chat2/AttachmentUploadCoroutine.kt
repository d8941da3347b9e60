package app.chat2

import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import app.core.orZeroLong
import app.ui.getPicturesDirectoryPath
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadViewModel
import java.io.File
import java.io.InputStream

class AttachmentUploadCoroutine(
    val fragment: MessagesThreadFragment,
    val inputStream: InputStream,
    val uri: Uri,
    continuation: jr.d_2?,
) : lr.h_2(2, continuation), rr.p_2 {

    override fun h(coroutine: Any?, action: jr.d_2?): jr.d_2 {
        return AttachmentUploadCoroutine(this.fragment, this.inputStream, this.uri, action)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = this.h(p1 as ju.y_2, p2 as jr.d_2) as AttachmentUploadCoroutine
        coroutine.k(fr.l_2.a)
        return fr.l_2.a
    }

    override fun k(any: Any?): Any? {
        kotlin.ResultKt.throwOnFailure(any)
        val model: MessagesThreadViewModel = this.fragment.threadViewModel
        val stream: InputStream = this.inputStream
        val directoryPath: String? = this.fragment.getPicturesDirectoryPath()
        val cursor: Cursor? = this.fragment.c0().contentResolver.query(this.uri, null, null, null, null)
        var name: String?
        if (cursor != null) {
            name = cursor.use {
                val columnIndex: Int = it.getColumnIndex("_display_name")
                it.moveToFirst()
                it.getString(columnIndex)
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
        if (fileName == null) {
            fileName = ""
        }
        if (name == null) {
            name = fileName
        }
        val assetFileDescriptor: AssetFileDescriptor? = this.fragment.c0().contentResolver.openAssetFileDescriptor(this.uri, "r")
        val length: Long = orZeroLong(assetFileDescriptor?.length)
        if (assetFileDescriptor != null) {
            assetFileDescriptor.close()
        }
        wr.l0_2.x(com.bumptech.glide.c_2.x(model), null, 0, UploadThreadAttachment(model, name, length, stream, directoryPath, null), 3)
        return fr.l_2.a
    }
}
