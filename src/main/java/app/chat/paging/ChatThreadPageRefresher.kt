/*
 * Loads the chat list for a Paging remote mediator in pages of 20, keeping the next page token in
 * the realtime manager. APPEND continues from the stored token and REFRESH starts from none.
 * PREPEND, or a missing or empty stored token on APPEND, ends pagination at once. A successful
 * page has its chats saved and the stored token replaced, which the next APPEND then reads.
 */
package app.chat.paging

import app.chat.messaging.ChatRealtimeManager
import app.core.SuccessUiState
import app.paging.BaseLoader
import androidx.paging.RemoteMediator.MediatorResult
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ChatThreadPageRefresher(private val repository: ChatRealtimeManager) :
    BaseLoader() {
    override suspend fun load(loadType: LoadType): MediatorResult {
        try {
            val token = when (loadType) {
                LoadType.APPEND -> repository.tokenFlow.value?.takeIf { it.isNotEmpty() }
                    ?: return MediatorResult.Success(true)

                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.REFRESH -> null
            }
            val result = repository.fetchChatList(token, 20)
            if (result is SuccessUiState) {
                repository.saveChats(result.value.chats)
                repository.updateToken(result.value.nextPageToken)
            }
            // Pagination ends once the returned next token is empty.
            return MediatorResult.Success(result.value.nextPageToken.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }
}
