package app.listing

/** Makes the data sources of a paged list; [pageDataSource] is the one made last (the list's current source). */
abstract class PageDataSourceFactory {

    var pageDataSource: PageDataSource<*>? = null

    abstract fun createPagingSource(): PageDataSource<*>

    fun create(): PageDataSource<*> = createPagingSource().also { pageDataSource = it }
}
