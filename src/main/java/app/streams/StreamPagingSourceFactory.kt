package app.streams

import app.classwork.list.StreamMessageMapper
import app.database.queries.AttachmentsRepository
import app.database.queries.GetClassworkUseCase
import nf.StreamListType

class StreamPagingSourceFactory(
    private val mapper: StreamMessageMapper,
    private val getStreamsUseCase: AttachmentsRepository,
    private val getClassworkUseCase: GetClassworkUseCase,
) {
  var pagingSource: StreamPagingSource? = null
  var postType: StreamListType = StreamListType.ALL_POSTS

  /** A page source of the stream's [postType] posts, kept as the one to reload. */
  fun create(): StreamPagingSource =
    StreamPagingSource(getStreamsUseCase, getClassworkUseCase, mapper, postType).also { pagingSource = it }

}
