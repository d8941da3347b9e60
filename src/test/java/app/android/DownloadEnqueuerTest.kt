/*
 * Builds the entry activity under Robolectric, registers a DownloadEnqueuer whose listener
 * collects statuses, and then enqueues one file from the test backend. The test reads the request
 * recorded by the shadow DownloadManager and checks its URI, destination and notification
 * visibility. It then fakes the system's completion broadcast for the same download id and expects
 * the listener to be called once.
 */
package app.android

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.di.BackendRule
import app.di.ViewModelMapTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** F7 from the app's start: a backend file's download is handed to the DownloadManager, and its completion reported to the listener. */
@RunWith(RobolectricTestRunner::class)
class DownloadEnqueuerTest {

    /**
     * BackendRule supplies the backend whose base URL forms the file's address.
     */
    @get:Rule
    val server = BackendRule()

    @Test
    fun aFileIsEnqueuedAndItsCompletionReported() {
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        val statuses = mutableListOf<Int>()
        val enqueuer = DownloadEnqueuer()
        // The listener is registered before the completion broadcast below, so the broadcast can
        // reach it; statuses::add records each status it reports.
        enqueuer.register(activity, statuses::add)
        val url = server.backend.baseUrl() + "files/9100"

        // The title contains a colon and a question mark, but only the URI, destination and
        // visibility are checked, not the file name.
        enqueuer.enqueue(activity, "Field trip: form?.pdf", url)

        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(enqueuer.downloadId))
        assertEquals(Uri.parse(url), request.uri)
        assertTrue(request.destination.toString().contains(Environment.DIRECTORY_DOWNLOADS))
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE, request.notificationVisibility)

        // setPackage limits the broadcast to this app, and the id matches the enqueued download so
        // the enqueuer treats it as its own.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, enqueuer.downloadId)
            .setPackage(activity.packageName))
        // Idling the main looper delivers the broadcast before the statuses are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(1, statuses.size)
    }
}
