/*
 * Queues a file download into the public Downloads folder and hands its final status to a callback
 * through DownloadReceiver. register must run first, because it fetches the DownloadManager and
 * builds the receiver. enqueue then registers that receiver for completion broadcasts and stores
 * the request id in downloadId.
 */
package app.android

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.ui.sanitizeFileName

class DownloadEnqueuer() {
    lateinit var downloadManager: DownloadManager
    var receiver: DownloadReceiver? = null
    /**
     * Holds the id returned by the last enqueue and stays -1 until then; the receiver acts only on
     * completions carrying this id.
     */
    var downloadId = -1L

    fun enqueue(context: Context, fileName: String, fileUrl: String) {
        // On Android 13 and later, registration goes through AndroidCompat; older versions use the
        // plain Context call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)  AndroidCompat.registerInternalReceiver(context, receiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )) else context.registerReceiver(
            receiver, IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE
            )
        )
        fileName.sanitizeFileName().let { fileName0 ->
            downloadId = downloadManager.enqueue(
                DownloadManager.Request(Uri.parse(fileUrl)).setAllowedOverRoaming(true).setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE
                ).setTitle(fileName0).setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    fileName0
                )
            )
        }
    }

    fun register(context: Context, onDownloadFileListener: (Int) -> Unit) {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        receiver = DownloadReceiver(this, onDownloadFileListener)
    }

    /** Stops listening for finished downloads (the receiver [enqueue] registered, if any). */
    fun unregister(context: Context) {
        // runCatching absorbs the exception Android throws for a receiver that is not registered,
        // for example before any enqueue.
        receiver?.let { runCatching { context.unregisterReceiver(it) } }
        receiver = null
    }
}
