package com.branelor.chat.ui.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.ui.buildPagedListConfig
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import models.Attachment
import app.chat.paging.ChatMessagesPagingSourceFactory
import app.session2.u4
import app.core.LoadingUiState

class MessagesThreadAttachmentsViewModel(val datasourceFactory: ChatMessagesPagingSourceFactory) : NavigationViewModel() {

    val pagedList: LiveData<PagedList<Attachment>>

    init {
        val livePagedList =
            LivePagedListBuilder(datasourceFactory, u4().buildPagedListConfig()).build()
        // Only the paged list is exposed; the other listing parts are built but not used.
        val resourceState = datasourceFactory.sourceLiveData.switchMap { it.resourceState }
        val refreshState = datasourceFactory.sourceLiveData.switchMap { it.refreshState }
        val refreshAction = { datasourceFactory.dataSource?.invalidate() }
        val retryAction = { datasourceFactory.dataSource?.retry() }
        val clearJobsAction = { datasourceFactory.dataSource?.clearCoroutineJobs() }
        val refreshStateFlow = MutableStateFlow(LoadingUiState(Any()))
        pagedList = livePagedList
    }
}
