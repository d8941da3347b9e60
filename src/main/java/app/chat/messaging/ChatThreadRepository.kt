/*
 * Holds the chat api, mapper, DAOs and socket factory that the package's calls and collectors
 * reach through it, and keeps the local database in step with the chat server. Most network calls
 * go through safeApiCall or safeUiCall and come back as ValueSource states. Successful results are
 * often written to Room before they are returned. Live updates arrive over per-thread socket
 * sessions kept in subscriptions and counted by subscriber. Read receipts are stored in the
 * background in scope, while readState counts them for observers.
 */
package app.chat.messaging

import dispatchers.DispatchersProvider
import app.chat.RemoteKeys
import app.chat.api.ChatApi
import app.chat.dao.MessagesListDao
import app.chat.dao.MessagesThreadDao
import app.chat.dao.RemoteKeysDao
import app.chat.model2.MessageAndParticipant
import app.chat.model2.MessageEntity
import app.chat.model2.ParticipantChatThreadCrossRef
import app.chat.thread.ChatThread
import app.chat.thread.MessageThread
import app.chat.thread.Participant
import app.chat.usecase.ThreadSuccess
import app.rooms.RoomsUser
import app.core.ErrorResult
import app.core.ErrorUiState
import app.core.ExceptionResult
import app.core.FeatureFlags
import app.core.SuccessResult
import app.core.SuccessUiState
import app.chat.models.UpdateParticipantRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import app.core.ValueSource
import app.core.notEqual
import app.core.isNotEmptyList
import app.core.isNotBlank
import app.core.orFalse
import timber.log.Timber
import app.network.result.safeApiCall
import app.network.result.safeUiCall
import app.rooms.wards.WardRepository
import app.message.SocketFactory
import app.message.SocketSession
import com.branelor.chat.provider.domain.models.Message
import com.branelor.chat.provider.repository.remote.models.BodyDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadAssociationDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.ChatThreadMessagesDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadDTO
import com.branelor.chat.provider.repository.remote.models.CreateChatThreadRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.FindChatThreadRequestBodyDTO
import com.branelor.chat.provider.repository.remote.models.FlagMessageApiDTO
import com.branelor.chat.provider.repository.remote.models.LastMessageReadAtDTO
import com.branelor.chat.provider.repository.remote.models.MercurySubscriptionDisconnectCommand
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.chat.paging.StoredMessagesPagingSource
import java.util.UUID

/**
 * Dependencies shared by the chat thread calls and collectors in this package.
 */
class ChatThreadRepository(
    val api: ChatApi,
    val mapper: ChatThreadMapper,
    val messagesThreadDao: MessagesThreadDao,
    private val messagesListDao: MessagesListDao,
    private val remoteKeysDao: RemoteKeysDao,
    internal val webSocketFactory: SocketFactory,
    roomsInfoRepository: WardRepository,
    private val dispatchersProvider: DispatchersProvider,
    internal val flagManager: FeatureFlags
) {

    /**
     * Work launched here outlives the calling coroutine and runs on the IO dispatcher.
     * SupervisorJob keeps one failed launch from cancelling the scope or its other launches.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the open socket session for each thread id. subscriberCount goes up in
     * onMessageStatusChanged and down in unsubscribeFromThread, which closes the session and drops
     * the entry when the count reaches zero.
     */
    internal val subscriptions: HashMap<String, SocketSession> = hashMapOf()

    private val _thread = MutableStateFlow<ChatThread?>(null)
    val thread = _thread

    /**
     * Holds the last thread id and name published by saveThreadName. The name is compared before
     * each write, so an unchanged name is not emitted again.
     */
    private val _lastRead = MutableStateFlow<MessageThread?>(null)

    /**
     * A new id for each repository instance, sent as the identifier of the disconnect command when
     * a thread's socket closes.
     */
    internal val connectionId = UUID.randomUUID()
    internal val gson = Gson()
    /**
     * A counter rather than a flag: a StateFlow drops a value equal to its current one, so each
     * receipt must publish a new number, e.g. 0, then 1, then 2.
     */
    private val messagesListState = MutableStateFlow(0)
    val readState = messagesListState

    private var messageState = 0

    /** The own messages the socket echoed back (their read counts changed). */
    val readCountState = ReadCountState()

    /**
     * Read once from the current-user flow when the repository is built, so a later change of user
     * is not picked up here.
     */
    private val currentUserId = roomsInfoRepository.currentUser.value.userId

    suspend fun flagMessage(message: Message) {
        if (message.id.isNotBlank()) {
            messagesThreadDao.flagMessage(message.id, message.isFlagged)
        }
    }

    fun handleLastMessageRead(message: String) {
        // The socket text is a BodyDTO whose payload is itself JSON, so it is parsed twice. The !!
        // throws if Gson yields null, as it does for empty or null JSON text.
        val body = gson.fromJson(message, BodyDTO::class.java)
        val readObject = gson.fromJson(body.payload, LastMessageReadAtDTO::class.java)!!
        // The receipt is written in the background while the counter is bumped at once, so an
        // observer reacting to readState may read before the receipt is stored.
        scope.launch {
            updateLastRead(readObject)
        }
        messagesListState.value = ++messageState
    }

    suspend fun createChatThread(classId: String, participants: List<Participant>): ValueSource {
        // The thread is created from the members' user ids only. On success it is named, saved
        // with its members and returned; both failure kinds keep the server's message and code.
        return when (val result = safeApiCall { api.createChatThread(CreateChatThreadRequestBodyDTO(classId, participants.map { it.userId })) }) {
            is SuccessResult -> {
                val threadObj = mapper.toChatThread(
                    currentUserId, result.data as ChatThreadDTO
                )
                saveThreadName(threadObj.chatId, threadObj.title)
                saveChatThread(threadObj)
                SuccessUiState(threadObj)
            }

            is ErrorResult -> ErrorUiState(
                null, result.message, result.errorCode
            )

            is ExceptionResult -> ErrorUiState(
                null, result.message, result.errorCode
            )
            else -> ErrorUiState(null)
        }
    }

    /** A page of the thread's messages that carry attachments, from [pageToken] (empty: the first), as load states. */
    fun getChatMessages(chatThreadId: String?, pageToken: String?): Flow<ValueSource> = flow {
        // A cold flow: each collection runs a new collector and a new request. Null ids and tokens
        // become empty strings.
        ChatMessagesCollector(this@ChatThreadRepository, chatThreadId.orEmpty(), currentUserId, pageToken.orEmpty())(this)
    }

    /** The signed-in member's auto-translate setting for the thread, saved on the chat api. */
    suspend fun setThreadTranslation(chatThreadId: String, translate: Boolean): ValueSource =
        when (val result = safeApiCall { api.updateParticipant(chatThreadId, currentUserId, UpdateParticipantRequestBodyDTO(translate)) }) {
            is SuccessResult -> SuccessUiState(mapper.toParticipant(result.data as ParticipantDTO))
            else -> ErrorUiState(null, "", 0)
        }

    /** The thread's members other than [user]. */
    suspend fun getThreadMembers(threadId: String, user: RoomsUser): List<Participant> =
        getThreadParticipants(threadId).filter { it.userId != user.userId }

    /**
     * The thread's members with how far each has read, as the thread's messages page names them (kept in the messages
     * database too); none when the page can't be read.
     */
    suspend fun getThreadParticipants(threadId: String): List<Participant> {
        val page = runCatching {
            // Only the first page is requested. Any thrown failure or a null body gives no
            // members, and that empty list is still passed to insertParticipants.
            api.getChatThreadMessages(threadId, "", "MESSAGES_FILTER_UNSPECIFIED", "IGNORE_LAST_MESSAGE_READ_AT").body()
        }.getOrNull()
        val members = page?.participants.orEmpty().map { mapper.toParticipant(it) }
        insertParticipants(members)
        return members
    }

    suspend fun deleteRemoteKeys(id: String) {
        remoteKeysDao.deleteRemoteKeys(id)
    }

    internal fun logError(e: Throwable?) {
        Timber.d("Error occurred : ${e?.message}")
    }

    suspend fun fetchMessages(chatThreadId: String, pageToken: String?, paginateDueToScroll: Long, translationsId: String?): ValueSource {
        val threadId = chatThreadId
        // Arguments go to UnspecifiedMessagesCall by position: pageToken (empty when null) fills
        // its userId slot, paginateDueToScroll fills since, and translationsId fills messageId.
        val result = safeUiCall { UnspecifiedMessagesCall(this, threadId, pageToken.orEmpty(), paginateDueToScroll, translationsId)() }
        // Only a SuccessUiState is stored. Anything else becomes an error that keeps an
        // ErrorUiState's message and code, using an empty message and code 0 when they are missing
        // or when the result is another kind.
        when (result) {
            is SuccessUiState -> {
                // The success data is read as ChatThreadMessagesDTO twice: once to map the
                // messages and once to get the raw participants.
                val threadMessagesList = mapper.toChatThreadMessages(result.data as ChatThreadMessagesDTO)
                val participantsList = mutableListOf<Participant>()

                val participants = (result.data as ChatThreadMessagesDTO?)?.participants ?: emptyList()
                participantsList.addAll(participants.map { mapper.toParticipant(it) })

                // One participant gives "First Last". More are sorted by first name and joined
                // with ", ", e.g. "B Y" and "A X" give "A X, B Y". No participants give an empty
                // name.
                val name =
                    if (participants.size == 1) participants.takeIf { it.isNotEmpty() }?.firstOrNull()?.let { participant ->
                        "${participant.firstName} ${participant.lastName}"
                    } ?: "" else participants.sortedBy { it.firstName }
                        .joinToString { "${it.firstName} ${it.lastName}" }

                saveThreadName(threadId, name)
                insertMessages(threadMessagesList.messages)
                insertParticipants(participantsList)
                // One background write per member records how far that member has read. These
                // writes finish after the method returns, in no set order.
                participantsList.forEach { participant ->
                    val message = LastMessageReadAtDTO(threadId, participant.userId, participant.lastMessageReadAt)
                    scope.launch {
                        updateLastRead(message)
                    }
                }
                return SuccessUiState(threadMessagesList)
            }

            else -> return ErrorUiState(null, (result as? ErrorUiState)?.message.orEmpty(), (result as? ErrorUiState)?.errorCode ?: 0)
        }
    }

    suspend fun fetchThreadInfo(classId: String, clientId: String, participants: List<Participant>): ValueSource {
        val result = safeApiCall { api.findChatThread(FindChatThreadRequestBodyDTO(classId, clientId, participants.map { it.userId })) }
        return when(result) {
            is SuccessResult -> SuccessUiState(mapper.toChatThread(currentUserId, result.data as ChatThreadDTO))
            // the chat backend's "not found" is gRPC's code 5, which its gateway answers as HTTP 404
            is ErrorResult -> ErrorUiState(
                null, result.message, if (result.errorCode == 404) 5 else result.errorCode
            )
            is ExceptionResult -> ErrorUiState(
                null, result.message, result.errorCode
            )
            else -> ErrorUiState(null)
        }
    }

    /** A new thread of the class with these members (POST v1/chat_threads), for SendThreadMessage. */
    suspend fun createThread(classId: String, participantIds: List<String>) =
        (createChatThread(classId, participantIds.map { Participant(userId = it) }) as? SuccessUiState)?.let { ThreadSuccess(it.value as ChatThread) }

    suspend fun getThread(id: String): Message {
        return mapper.toMessage(messagesThreadDao.findMessage(id) as MessageAndParticipant?)
    }

    suspend fun insertMessage(message: Message): Long {
        // The author's participant row is inserted, with an empty list of co-members, before the
        // message row.
        messagesThreadDao.insertParticipant(
            mapper.toParticipantEntity(
                message.chatThreadId, message.createdBy, emptyList()
            )
        )

        return messagesThreadDao.insertMessageEntity(storedEntity(message))
    }

    /** The message as a row of the messages table: the row it already has (same delivery id) is replaced, not doubled. */
    private suspend fun storedEntity(message: Message): MessageEntity {
        // Matches by delivery id, falling back to the server id when the delivery id is blank. For
        // example, a message whose delivery id already sits in row 42 gets id 42, and an unmatched
        // message gets id 0.
        val row = messagesThreadDao.findMessage(message.deliveryId.ifBlank { message.id })?.message
        return mapper.toMessageEntity(message).copy(id = row?.id ?: 0)
    }

    /** One page stored at a time, off the main thread: two reads of a thread at once (a found thread's messages and their refresh) would each add the rows neither found. */
    private val storing = Mutex()

    suspend fun insertMessages(messages: List<Message>) {
        // The lookups and the insert share one lock, so a concurrent page cannot look up rows
        // between them. Author rows are inserted after, outside the lock, one insert per message
        // even when authors repeat.
        withContext(dispatchersProvider.io) { storing.withLock { messagesThreadDao.insertMessages(messages.map { storedEntity(it) }) } }
        for (message in messages) {
            messagesThreadDao.insertParticipant(
                mapper.toParticipantEntity(
                    message.chatThreadId, message.createdBy, emptyList()
                )
            )
        }
    }

    suspend fun insertParticipants(participantList: List<Participant>) {
        // Each row carries an empty thread id and gets the whole list as its co-members.
        messagesThreadDao.insertParticipants(participantList.map { participant ->
            mapper.toParticipantEntity("", participant, participantList)
        })
    }

    suspend fun insertRemoteKeys(threadId: String?, prevKey: String?, nextKey: String?) {
        // RemoteKeys takes the next key before the previous one, the reverse of this method's
        // parameter order. A null thread id is stored as empty.
        remoteKeysDao.insertRemoteKeys(RemoteKeys(threadId.orEmpty(), nextKey, prevKey))
    }

    fun subscribeToThread(
        classId: String, chatThreadId: String, userId: String
    ) {
        // The two launches are independent, so the key deletion and the socket connection run
        // concurrently in no set order.
        scope.launch {
            deleteRemoteKeys(chatThreadId)
        }
        scope.launch {
            connectToThread(chatThreadId, classId, userId)
        }
    }

    private suspend fun connectToThread(chatThreadId: String, classId: String, userId: String) {
        with(ChatThreadListenerCoroutine(this, chatThreadId, classId, userId)) { scope.invoke() }
    }

    /** A message arrived on the thread's socket channel: store it and update the thread's read state. */
    suspend fun updateUserReadMessage(chatThreadId: String?, messageBody: String, currentUserId: String) =
        MessageArrivalHandler(this, chatThreadId, messageBody, currentUserId).handle()

    suspend fun getRemoteKeys(threadId: String?): RemoteKeys? {
        return remoteKeysDao.getRemoteKeys(threadId)
    }

    suspend fun updateLastRead(messageUpdateDto: LastMessageReadAtDTO) {
        messagesThreadDao.insertReceipt(mapper.mapReceipt(messageUpdateDto))
    }

    suspend fun saveChatThread(chatThread: ChatThread) {
        // The thread and its members are inserted together, then one cross-ref links each member's
        // user id to the thread row.
        val chatEntity = mapper.toChatEntity(chatThread)
        val participants = chatThread.participants.map { participant ->
            mapper.toParticipantEntity(chatThread.chatId, participant, chatThread.participants)
        }
        messagesListDao.insertChatWithParticipants(listOf(chatEntity), participants)
        messagesListDao.insertCrossRefs(participants.map { ParticipantChatThreadCrossRef(chatEntity.id, it.userId) })
    }

    /**
     * Flagging posts the message id with three empty strings. Unflagging removes by flagDetails'
     * messageFlagId, which is sent as empty when the message has no flag details. A success
     * carries no data.
     */
    suspend fun setMessageFlagged(message: Message, flagged: Boolean): ValueSource {
        // Unflagging removes the message's flag; flagging needs a report reason (see FlagMessageCall)
        return when (val result = safeApiCall { if (flagged) api.flagMessage(message.id, FlagMessageApiDTO(message.id, "", "", "")) else api.removeMessageFlag(message.flagDetails?.messageFlagId.orEmpty()) }) {
            is SuccessResult -> SuccessUiState(null)
            is ErrorResult -> ErrorUiState(null, result.message, result.errorCode)
            is ExceptionResult -> ErrorUiState(null, result.message, result.errorCode)
            else -> ErrorUiState(null)
        }
    }

    /** Posts a message (its text, attachments and association) to its thread, under its delivery id. */
    suspend fun sendMessage(message: Message, shouldNotify: Boolean): ValueSource =
        safeUiCall {
            // A missing association is sent as three empty strings. Attachments are sent as their
            // ids only, and deliveryId is included with the post.
            api.postChatMessage(
                message.chatThreadId,
                CreateChatThreadDTO(
                    message.chatThreadId,
                    message.messageAttachments.map { it.id },
                    message.content,
                    ChatThreadAssociationDTO(
                        message.association?.id.orEmpty(),
                        message.association?.resourceType?.name.orEmpty(),
                        message.association?.title.orEmpty()
                    ),
                    message.deliveryId
                )
            )
        }

    fun saveThreadName(threadId: String?, name: String?) {
        // Nothing is published for an id that isNotBlank rejects. A null name is published as
        // empty.
        if (threadId.isNotBlank()) {
            val current = _lastRead.value
            // Only publish when the name actually changed
            if (name.notEqual(current?.name)) {
                _lastRead.value = MessageThread(threadId ?: "", name ?: "")
            }
        }
    }

    /**
     * Example: a count of 2 drops to 1 and nothing closes. The next call drops it to 0, closes the
     * socket with status 1000 (normal closure), cancels the listener's job and clears the
     * listener.
     */
    fun unsubscribeFromThread(chatThreadId: String) {
        // The socket is closed only when its last subscriber leaves
        val removed = subscriptions[chatThreadId]?.let { socketSession ->
            if (--socketSession.subscriberCount == 0) {
                // If closing throws, the entry stays in subscriptions with its count already at 0,
                // and no disconnect command is sent.
                try {
                    socketSession.listener?.apply {
                        webSocket.close(1000, null)
                        job?.cancel(null)
                    }
                    socketSession.listener = null
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
        }
        if (removed.orFalse()) {
            subscriptions[chatThreadId]?.let {
                val message = Gson().toJson(
                    MercurySubscriptionDisconnectCommand(identifier = connectionId.toString())
                )
                // Every sequence of two backslashes followed by n is stripped from the JSON before
                // it is sent.
                it.sendCommand(message.replace("\\\\n", ""))
            }
            // The entry is dropped only after the disconnect command has been sent through it. The
            // thread's remote keys are then cleared in the background.
            subscriptions.remove(chatThreadId)
            scope.launch {
                deleteRemoteKeys(chatThreadId)
            }
        }
    }

    /**
     * flowOn moves the collector's request onto the IO dispatcher, while values still reach the
     * caller in its own context.
     */
    fun translateMessage(messageId: String, language: String) =
        flow<ValueSource> { TranslateMessageCollector(this@ChatThreadRepository, messageId, language)(this) }.flowOn(dispatchersProvider.io)

    /** Reports a message for [reason] (the api takes the reporter from the session). */
    fun flagMessage(messageId: String, userId: String?, reason: String, additionalInfo: String = "") =
        flow<ValueSource> { FlagMessageCollector(this@ChatThreadRepository, messageId, userId, reason, additionalInfo)(this) }.flowOn(dispatchersProvider.io)

    /** Withdraws the user's report of a message, by the report's (flag's) id. */
    suspend fun removeDoNotTranslateFlagForMessage(flaggedResponseId: String): ValueSource =
        safeUiCall { FetchThreadStatusCoroutine(this, flaggedResponseId)() }

    fun onMessageStatusChanged(message: Message) {
        // Status 1 adds a subscriber to an already open session and does nothing when there is
        // none. Statuses 2 and 3 release one subscriber through unsubscribeFromThread. Other
        // statuses are ignored.
        when (message.status) {
            1 -> {
                subscriptions[message.chatThreadId]?.let { socketSession ->
                    socketSession.subscriberCount++
                }
            }
            2, 3 -> {
                unsubscribeFromThread(message.chatThreadId)
            }
        }
    }

    /** Stops listening for the thread's live messages (the thread screen leaves). */
    fun unsubscribe(chatThreadId: String) = unsubscribeFromThread(chatThreadId)

    /** The thread's stored messages, newest first, page by page (the thread's pages read the messages database). */
    fun messagesPagingSource(chatThreadId: String) = StoredMessagesPagingSource(messagesThreadDao, chatThreadId, scope)

    /** Looks up the class's thread between [userId] and the member [memberId]; the one found is published in [thread]. */
    fun searchThreads(classId: String, memberId: String, userId: String) {
        scope.launch {
            // The lookup sends an empty clientId with both users as members. Any failure publishes
            // null, replacing a thread found earlier.
            val found = fetchThreadInfo(classId, "", listOf(Participant(userId = userId), Participant(userId = memberId)))
            _thread.value = (found as? SuccessUiState)?.value as? ChatThread
        }
    }
}
