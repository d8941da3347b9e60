/*
 * Keeps a socket subscription open for one chat thread and sends each incoming update to a
 * repository handler chosen by channel number. A session cached in repository.subscriptions under
 * threadId is reused; otherwise a new one is opened with a serialized SubscriptionInit and a start
 * command, then cached. Updates are consumed until the channel closes. Update errors go to
 * logError, and channels 1, 3/8 and 2 go to updateUserReadMessage, flagMessage and
 * handleLastMessageRead. A parsing failure in one update is logged and collection moves on to the
 * next.
 */
package app.chat.messaging

import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.MercuryResponseDTO
import com.branelor.chat.provider.repository.remote.models.MessageDTO
import com.branelor.badges.remote.models.SubscriptionInit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import timber.log.Timber
import app.message.SocketSession

class ChatThreadListenerCoroutine(
    private val repository: ChatThreadRepository,
    private val threadId: String,
    private val classId: String,
    private val rootId: String
) {
    /**
     * It is written as a CoroutineScope extension so that the caller's scope is the one handed to
     * webSocketFactory.open for a new session.
     */
    suspend operator fun CoroutineScope.invoke() {
        val session: SocketSession
        if (repository.subscriptions.containsKey(threadId)) {
            // If the key is present but maps to null, the call returns without listening.
            session = repository.subscriptions[threadId]
                ?: return
        } else {
            val payload: String = repository.mapper.let {
                SubscriptionInit().run {
                    // Serializes the init object, then deletes each literal backslash-backslash-n
                    // sequence and turns backslash-backslash-u003d into an equals sign.
                    Gson().toJson(this)
                        .replace("\\\\n", "")
                        .replace("\\\\u003d", "=")
                }
            }

            // Subscribes to the thread's channels (1, 3, 8, 6) and the class channel (2)
            val ids = """{
    "id": "${repository.connectionId}",
    "payload": {
        "extensions": {},
        "query": "subscription { monitorIDs( idPairs: [{id:\"$threadId\", chan: 1},{id:\"$classId\", chan: 2},{id:\"$threadId\", chan: 3},{id:\"$threadId\", chan: 8},{id:\"$threadId\", chan: 6}]) { id chan body dropped } }",
        "variables": {}
    },
    "type": "start"
}"""
            // The init payload is listed ahead of the start command that carries the subscription
            // query.
            session = repository.webSocketFactory.open(
                scope = this,
                commands = listOf(
                    payload,
                    ids
                )
            )
            // Caching by threadId lets a later call for the same thread skip opening a second
            // session.
            repository.subscriptions[threadId] = session
        }
        try {
            // A null updates channel skips the loop and ends the call at once.
            session.updates?.consumeEach { update ->
                if (update.exception != null) {
                    repository.logError(
                        e = update.exception
                    )
                } else {
                    Timber.i(
                        "Thread listener Incoming message: ${update.message?.body}"
                    )
                    try {
                        // A null body makes Gson return null, so none of the channel branches
                        // below match.
                        val messageRes =
                            repository.gson.fromJson(
                                update.message?.body,
                                MercuryResponseDTO::class.java
                            )

                        // For channel 1, a non-empty body is launched in repository.scope, so the
                        // loop does not wait for the read update to finish.
                        if (messageRes?.dataDTO?.monitorIDs?.chan == 1) {
                            messageRes.dataDTO
                                ?.monitorIDs
                                ?.body
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { response ->
                                    repository.scope.launch {
                                        repository.updateUserReadMessage(
                                            threadId,
                                            response,
                                            rootId
                                        )
                                    }
                                }
                        } else if (messageRes?.dataDTO?.monitorIDs?.chan == 3 || messageRes?.dataDTO?.monitorIDs?.chan == 8) {
                            // Channels 3 and 8 nest their JSON: the monitor body decodes to a
                            // BodyDTO, and its payload string is decoded again into a MessageDTO.
                            val payloadResponse = repository.gson.fromJson(
                                messageRes.dataDTO?.monitorIDs?.body,
                                BodyDTO::class.java
                            )
                            val message =
                                repository.gson.fromJson(
                                    payloadResponse.payload,
                                    MessageDTO::class.java
                                )
                            repository.flagMessage(
                                repository.mapper.toMessage(
                                    message
                                )
                            )
                        } else if (messageRes?.dataDTO?.monitorIDs?.chan == 6) {
                        } else if (messageRes?.dataDTO?.monitorIDs?.chan == 2) {
                            messageRes.dataDTO?.monitorIDs?.body?.let { repository.handleLastMessageRead(it) }
                        }
                    } catch (e: Exception) {
                        // An exception from decoding or flagging one update is logged together
                        // with the raw body, and the loop continues.
                        Timber.d(
                            e.toString()
                        )
                        Timber.i(
                            "Collecting: ${update.message?.body}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures thrown out of the collection itself stop the listening and are passed to
            // logError.
            repository.logError(
                e
            )
        }
    }
}
