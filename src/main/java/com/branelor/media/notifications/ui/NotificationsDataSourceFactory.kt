package com.branelor.media.notifications.ui

import androidx.paging.PagingSource

/**
 * Holds the notifications loader ([source]) and builds a fresh paging source from it on each refresh;
 * the last one built is kept so a reload can invalidate it.
 */
class NotificationsDataSourceFactory(
    val source: Any?,
    private val sourceBuilder: (Any?) -> PagingSource<Int, Any>
) {
    var pagingSource: PagingSource<Int, Any>? = null

    fun create(): PagingSource<Int, Any> = sourceBuilder(source).also { pagingSource = it }
}
