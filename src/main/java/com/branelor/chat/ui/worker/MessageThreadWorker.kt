/*
 * Runs as a WorkManager background job that syncs message threads through the chat thread
 * repository.
 */
package com.branelor.chat.ui.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import app.chat.messaging.ChatThreadRepository

class MessageThreadWorker(
    context: Context,
    params: WorkerParameters,
    val messageThreadRepository: ChatThreadRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        messageThreadRepository.syncMessageThreads()
        // Success is reported once the sync returns; no retry or failure result is built here.
        Result.success()
    }
}
