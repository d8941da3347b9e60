package app.chat.paging

import app.chat.messaging.ChatRealtimeManager
import app.core.SuccessUiState
import app.paging.BaseLoader
import app.session2.ErrorResult
import app.session2.LoadType
import app.session2.PageResult
import retrofit2.HttpException
import java.io.IOException

class ChatThreadPageRefresher(private val repository: ChatRealtimeManager) :
    BaseLoader() {
    override suspend fun load(loadType: LoadType): PageResult {
        try {
            val token = when (loadType) {
                LoadType.APPEND -> repository.tokenFlow.value?.takeIf { it.isNotEmpty() }
                    ?: return PageResult(true)

                LoadType.PREPEND -> return PageResult(true)
                LoadType.REFRESH -> null
            }
            val result = repository.fetchChatList(token, 20)
            if (result is SuccessUiState) {
                repository.saveChats(result.value.chats)
                repository.updateToken(result.value.nextPageToken)
            }
            return PageResult(result.value.nextPageToken.isEmpty())
        } catch (e: IOException) {
            return ErrorResult(e)
        } catch (e: HttpException) {
            return ErrorResult(e)
        }
    }
}
