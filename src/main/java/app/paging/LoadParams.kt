package app.paging

import androidx.paging.PageKeyedDataSource

/** The first load of a page-keyed data source (paging's own parameters). */
typealias LoadParams<K> = PageKeyedDataSource.LoadInitialParams<K>
