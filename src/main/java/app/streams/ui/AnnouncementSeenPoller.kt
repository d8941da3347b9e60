/*
 * Batches pending announcements into one background work request that records them as seen,
 * together with the currently selected class id.
 */
package app.streams.ui

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext

// Every 3 seconds while active, hands the announcements seen so far to the worker
suspend fun StreamsViewModel.pollAnnouncementsSeen() {
    while (true) {
        val context = coroutineContext[Job]
        // Stops the loop once the calling coroutine's job is no longer active.
        if (context != null && !context.isActive) break
        delay(3000L)
        if (pendingRequests.isNotEmpty()) {
            val ids = pendingRequests
            val currentIds = ids.map { announcement -> announcement.item.itemId() }
            val inputData = workDataOf(
                "announcementIds" to currentIds.toTypedArray(),
                "classId" to classesRepository.selectedClass.value.peekContent().classId
            )
            workManager.enqueue(
                OneTimeWorkRequestBuilder<MarkAnnouncementsAsSeenWorker>().setInputData(inputData).build()
            )
            // The ids were already mapped into a new list, so clearing here leaves the enqueued
            // input unchanged.
            pendingRequests.clear()
        }
    }
}
