package app.loadparams

import androidx.paging.PageKeyedDataSource

/** The load of the page after (or before) a key (paging's own parameters). */
typealias AfterLoadParams<K> = PageKeyedDataSource.LoadParams<K>

/** Where a page-keyed data source hands a following page (keyed by page tokens). */
typealias LoadCallback<T> = PageKeyedDataSource.LoadCallback<String, T>
