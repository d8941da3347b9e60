package app.chat.attachments

import android.os.ParcelFileDescriptor
import app.di.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadFileCoroutine(val descriptor: ParcelFileDescriptor?, val callback: MessageErrorCallback, val url: String, val owner: ActionHandler, completion: jr.d_2?) : lr.h_2(2, completion), rr.p_2 {
    override fun h(value: Any?, completion: jr.d_2?): jr.d_2 = DownloadFileCoroutine(descriptor, callback, url, owner, completion)
    override fun invoke(p1: Any?, p2: Any?): Any? = (h(p1, p2 as jr.d_2) as DownloadFileCoroutine).k(Unit)

    // Copies the response body into the file descriptor, then posts the result on the main dispatcher
    override fun k(value: Any?): Any? {
        kotlin.ResultKt.throwOnFailure(value)
        if (descriptor == null) callback.onError("FileDescriptor is null")
        var connection: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            inputStream = connection.inputStream
            outputStream = FileOutputStream(descriptor?.fileDescriptor)
            val buffer = ByteArray(4096)
            var length: Int
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
        } catch (exception: Exception) {
            callback.onError(exception.message ?: "")
            exception.printStackTrace()
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (exception: IOException) {
                callback.onError(exception.message ?: "")
            }
            connection?.disconnect()
            wr.l0_2.x(owner.target as ju.y_2, ou.q_2.a, 0, ShowDownloadSuccessCoroutine(callback, url, null), 2)
        }
        return Unit
    }
}

// ActionHandler's first-commit member uploadFile (kind 7, its scope): back in ActionHandler.kt once this class and
// ShowDownloadSuccessCoroutine (over the kept-out app.chat2.ErrorMessageHandler) come in.
fun ActionHandler.uploadFile(
    url: String,
    descriptor: ParcelFileDescriptor?,
    listener: MessageErrorCallback
) {
    (target as CoroutineScope).launch(
        Dispatchers.IO,
        block = DownloadFileCoroutine(
            descriptor,
            listener,
            url,
            this,
            null
        )
    )
}
