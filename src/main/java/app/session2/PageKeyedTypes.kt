package app.session2

import androidx.paging.PageKeyedDataSource

/** The app's page-keyed data sources: paging's PageKeyedDataSource, item type first. */
typealias DataSourceBase<T, K> = PageKeyedDataSource<K, T>

/** Where a page-keyed data source hands its first page (keyed by page tokens). */
typealias InitialLoadCallback<T> = PageKeyedDataSource.LoadInitialCallback<String, T>
