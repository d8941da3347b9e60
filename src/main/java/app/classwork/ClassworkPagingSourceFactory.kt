/*
 * Creates classwork paging sources that share one mapper and one use case.
 */
package app.classwork

import app.classwork.list.StreamMessageMapper
import app.database.queries.GetClassworkUseCase
import app.listing.PageDataSource
import app.listing.PageDataSourceFactory
import app.model.Labeled
import app.stream.data.StreamFilter
import app.stream.data.StreamList

class ClassworkPagingSourceFactory(
    private val mapper: StreamMessageMapper,
    private val getClassworkUseCase: GetClassworkUseCase,
) : PageDataSourceFactory<Labeled>() {
    /**
     * This is read on every createPagingSource call, so changing it affects only the sources
     * created afterwards.
     */
    internal var filter = StreamFilter.FILTER_CREATED

    override fun createPagingSource(): PageDataSource<Labeled> = ClassworkPagingSource(
        mapper = mapper,
        getClassworkUseCase = getClassworkUseCase,
        classId = filter.name,
    )
}
