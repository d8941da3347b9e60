package app.streams

import app.classwork.list.StreamMessageMapper
import app.database.queries.AttachmentsRepository
import app.database.queries.GetClassworkUseCase
import nf.StreamListType

internal class StreamPagingSourceFactory(
    private val mapper: StreamMessageMapper,
    private val getStreamsUseCase: AttachmentsRepository,
    private val getClassworkUseCase: GetClassworkUseCase,
) {
  var pagingSource: StreamPagingSource? = null
  var postType: StreamListType = StreamListType.ALL_POSTS

}
