package com.branelor.rooms.streams.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.result.Success
import app.core.result.StreamUseCases

/**
 * Marks the class's announcements the stream showed ("announcementIds" of "classId", as the stream's seen poller hands
 * them) as seen on the rooms api; tried again later when the call fails.
 */
class MarkAnnouncementsAsSeenWorker(
    context: Context,
    params: WorkerParameters,
    val streamUseCases: StreamUseCases
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val announcementIds = inputData.getStringArray("announcementIds")?.toList().orEmpty()
        val classId = inputData.getString("classId").orEmpty()
        if (announcementIds.isEmpty()) return Result.success()
        return if (streamUseCases.updateParticipants(classId, announcementIds) is Success) Result.success() else Result.retry()
    }
}
