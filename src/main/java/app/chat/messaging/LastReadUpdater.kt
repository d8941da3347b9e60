/*
 * Maps the given last-read DTO to a receipt with the repository mapper and inserts it through the
 * thread DAO.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO

class LastReadUpdater(
    private val repository: ChatThreadRepository,
    private val dto: LastMessageReadAtDTO,
) {
    suspend fun update() {
        repository.messagesThreadDao.insertReceipt(
            repository.mapper.mapReceipt(dto)
        )
    }
}
