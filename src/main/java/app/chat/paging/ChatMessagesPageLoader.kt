/*
 * Loads one page of a chat thread's messages for a Paging remote mediator. It picks a page token
 * from the stored remote keys for the load direction, fetches the messages through the repository,
 * and saves the response's next and previous tokens as the new remote keys. REFRESH fetches with
 * no token. APPEND or PREPEND with no stored token, or an empty one, ends pagination without any
 * fetch. The translations id is sent only when the "rooms-messages-translations" flag is on.
 */
package app.chat.paging

import app.chat.messaging.ChatThreadRepository
import app.chat.thread.ChatThreadMessagesList
import app.core.FeatureFlags
import app.core.SuccessUiState
import app.paging.BaseLoader
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ChatMessagesPageLoader(
    private val repository: ChatThreadRepository,
    private val flagManager: FeatureFlags,
    private val chatThreadId: String,
    private val timestamp: Long,
    private val translationsId: String?,
) : BaseLoader() {
    override suspend fun load(loadType: LoadType): MediatorResult {
        try {
            val key = when (loadType) {
                // A null or empty next key returns end-of-pagination at once, so no request is
                // made.
                LoadType.APPEND -> repository.getRemoteKeys(chatThreadId)?.nextKey?.takeIf { it.isNotEmpty() }
                    ?: return MediatorResult.Success(true)

                LoadType.PREPEND -> repository.getRemoteKeys(chatThreadId)?.previousKey?.takeIf { it.isNotEmpty() }
                    ?: return MediatorResult.Success(true)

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
                // Old keys are cleared only on REFRESH, so the keys saved next are the ones for
                // the restarted list.
                if (loadType == LoadType.REFRESH) {
                    repository.deleteRemoteKeys(chatThreadId)
                }
                repository.insertRemoteKeys(
                    chatThreadId,
                    (response.value as ChatThreadMessagesList?)?.nextPageToken,
                    (response.value as ChatThreadMessagesList?)?.previousPageToken
                )
            } else {
                return MediatorResult.Error(IllegalStateException("Message page could not be loaded"))
            }
            // Pagination ends when the response's next token is null or empty. The same check runs
            // for every load type.
            return MediatorResult.Success(((response.value as ChatThreadMessagesList?)?.nextPageToken.isNullOrEmpty()))
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
