/*
 * Supplies token-paged posts to the Paging library: each load maps the list type to a StreamType,
 * fetches a page from one of two sources and maps each item through the mapper into UI models.
 */
package app.streams

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.classwork.list.StreamMessageMapper
import app.database.queries.AttachmentsRepository
import app.database.queries.GetClassworkUseCase
import app.init.Success
import results.isSuccess
import app.stream.data.StreamList
import app.stream.data.StreamType
import nf.StreamListType

class StreamPagingSource(
    private val getStreamsUseCase: AttachmentsRepository,
    private val getClassworkUseCase: GetClassworkUseCase,
    private val mapper: StreamMessageMapper,
    private val listType: StreamListType,
) : PagingSource<String, Any>() {

  /**
   * Returning null makes every refresh restart from the first page.
   */
  override fun getRefreshKey(state: PagingState<String, Any>): String? {
    return null
  }

  @Suppress("USELESS_CAST")
  override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
    // A null key marks the first page and is sent as an empty token.
    val offset = params.key ?: ""
    val streamType = when (listType) {
      StreamListType.ALL_POSTS -> StreamType.STREAM_TYPE_UNSPECIFIED
      StreamListType.ANNOUNCEMENTS -> StreamType.STREAM_TYPE_ANNOUNCEMENT
      StreamListType.CLASSWORK -> StreamType.STREAM_TYPE_CLASSWORK
    }

    // Announcements come from getClasswork with the FILTER_PUBLISHED filter; other types go to
    // getStreams, named by the enum constant.
    val result = when (streamType) {
      StreamType.STREAM_TYPE_ANNOUNCEMENT ->
        getClassworkUseCase.getClasswork("FILTER_PUBLISHED", offset, params.loadSize)

      else ->
        getStreamsUseCase.getStreams(
          streamType.name,
          offset,
          params.loadSize
        )
    }

    if (result.isSuccess()) {
      val data = (result as Success).result as StreamList
      val streamList = data.streamList?.map {
        mapper.toPostUiModel(it)
      } ?: emptyList()

      // An empty token becomes a null key, which ends paging in that direction.
      return LoadResult.Page(
        data = streamList,
        prevKey = data.previousToken.previousToken(),
        nextKey = data.nextPageToken.nextToken()
      )
    }

    // Any non-success result becomes an Error with no message.
    return LoadResult.Error(Exception())
  }

  private fun String.previousToken(): String? = takeIf { it.isNotEmpty() }
  private fun String.nextToken(): String? = takeIf { it.isNotEmpty() }

}
