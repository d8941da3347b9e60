/*
 * Exposes the attachment paging list for the thread's attachments screen. The injected
 * ChatMessagesPagingSourceFactory feeds a LivePagedListBuilder, and the fragment changes what
 * loads by setting the factory's chatThreadId and invalidating its source.
 */
package com.branelor.chat.ui.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.ui.buildPagedListConfig
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import attachments.AttachmentUI as Attachment
import app.chat.paging.ChatMessagesPagingSourceFactory
import app.core.LoadingUiState
import app.chat.attachments.AttachmentsViewModelAction

class MessagesThreadAttachmentsViewModel(val datasourceFactory: ChatMessagesPagingSourceFactory) : NavigationViewModel() {

    /**
     * Assigned once in init. Each invalidation of the factory's data source makes the builder emit
     * a new PagedList on this LiveData.
     */
    val pagedList: LiveData<PagedList<Attachment>>

    init {
        // Page settings come from buildPagedListConfig applied to a fresh
        // PagedList.Config.Builder.
        val livePagedList =
            LivePagedListBuilder(datasourceFactory, PagedList.Config.Builder().buildPagedListConfig()).build()
        // Only the paged list is exposed; the other listing parts are built but not used.
        val resourceState = datasourceFactory.sourceLiveData.switchMap { it.pageState }
        val refreshState = datasourceFactory.sourceLiveData.switchMap { it.initialState }
        val refreshAction = AttachmentsViewModelAction(this, 0)
        val retryAction = AttachmentsViewModelAction(this, 1)
        val clearJobsAction = AttachmentsViewModelAction(this, 2)
        val refreshStateFlow = MutableStateFlow(LoadingUiState(Any()))
        pagedList = livePagedList
    }
}
