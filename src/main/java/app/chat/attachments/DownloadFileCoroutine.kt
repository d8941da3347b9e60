/*
 * Downloads a URL over HttpURLConnection into a file descriptor as a suspend block, reporting
 * failures through the MessageErrorCallback. When the copy loop finishes, it launches
 * ShowDownloadSuccessCoroutine on the main dispatcher, in the scope held as the handler's target,
 * with the same callback and URL.
 */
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

class DownloadFileCoroutine(val descriptor: ParcelFileDescriptor?, val callback: MessageErrorCallback, val url: String, val owner: ActionHandler) : suspend (CoroutineScope) -> Unit {

    // Copies the response body into the file descriptor, then posts the result on the main dispatcher
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing descriptor is reported, and nothing is fetched.
        if (descriptor == null) {
            callback.onError("FileDescriptor is null")
            return
        }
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
            // read returns -1 at end of stream. Each pass writes only the length bytes just read
            // into the 4096-byte buffer, so a short final read writes no stale data.
            while (inputStream.read(buffer).also { length = it } != -1) {
                outputStream.write(buffer, 0, length)
            }
        } catch (exception: Exception) {
            callback.onError(exception.message ?: "")
            exception.printStackTrace()
            // Returning here skips the success launch, while finally still closes the streams and
            // disconnects.
            return
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (exception: IOException) {
                // A close failure is reported through onError, but the method then still goes on
                // to the success launch.
                callback.onError(exception.message ?: "")
            }
            connection?.disconnect()
        }
        (owner.target as CoroutineScope).launch(Dispatchers.Main, block = ShowDownloadSuccessCoroutine(callback, url))
    }
}
