package app.chat.paging

import app.chat.messaging.ChatThreadRepository
import app.core.FeatureFlags
import app.core.SuccessUiState
import app.paging.BaseLoader
import app.session2.ErrorResult
import app.session2.LoadType
import app.session2.PageResult
import retrofit2.HttpException
import java.io.IOException

class ChatMessagesPageLoader(
    private val repository: ChatThreadRepository,
    private val flagManager: FeatureFlags,
    private val chatThreadId: String,
    private val timestamp: Long,
    private val translationsId: String?,
) : BaseLoader() {
    override suspend fun load(loadType: LoadType): PageResult {
        try {
            val key = when (loadType) {
                LoadType.APPEND -> repository.getRemoteKeys(chatThreadId).nextKey?.takeIf { it.isNotEmpty() }
                    ?: return PageResult(true)

                LoadType.PREPEND -> repository.getRemoteKeys(chatThreadId).previousKey?.takeIf { it.isNotEmpty() }
                    ?: return PageResult(true)

                LoadType.REFRESH -> null
            }
            val response = repository.fetchMessages(
                chatThreadId = chatThreadId,
                pageToken = key,
                paginateDueToScroll = timestamp,
                translationsId = if (flagManager.isEnabled("rooms-messages-translations")) {
                    translationsId
                } else {
                    null
                }
            )
            if (response is SuccessUiState) {
                if (loadType == LoadType.REFRESH) {
                    repository.deleteRemoteKeys(chatThreadId)
                }
                repository.insertRemoteKeys(
                    chatThreadId,
                    response.value?.nextPageToken,
                    response.value?.previousPageToken
                )
            }
            return PageResult((response.value?.nextPageToken.isNullOrEmpty()))
        } catch (e: IOException) {
            return ErrorResult(e)
        } catch (e: HttpException) {
            return ErrorResult(e)
        }
    }
}
