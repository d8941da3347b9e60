package app.chat.dao

import app.chat.RemoteKeys

/** The page tokens of each thread's messages; [ChatStatements] is its Room implementation. */
interface RemoteKeysDao {
    suspend fun insertRemoteKeys(remoteKeys: RemoteKeys)

    suspend fun getRemoteKeys(threadId: String?): RemoteKeys?

    suspend fun deleteRemoteKeys(threadId: String?)
}
