/*
 * Backs the chat thread screen: the thread shown, its messages, draft attachments, recipients for
 * a new thread, the report flow and one-shot events, mostly as LiveData or StateFlow that the
 * screens observe. Actions arrive through handleAction and dedicated methods and run as coroutines
 * in viewModelScope, many by handing this view model to helper actions that read and write its
 * internal state. threadUI is the hub: loadThread, setupThread and onThreadChanged set it, init
 * copies its title into threadTitle, and paging, refresh, mark-read, voice messages and details
 * read its id, which is empty while it is null. Status starts as NewThread and becomes
 * ExistingThread once a thread with a non-blank id arrives.
 */
package com.branelor.chat.ui

import app.di.ActionHandler as MessageDetailAnalytics
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import attachments.AttachmentUI as Attachment2
import attachments.AttachmentsRepository
import app.ui.NavigationViewModel
import app.chat2.ChatMapper as AppMessageMapper
import app.chat2.toMessageUi
import app.chat.model2.MessageAndParticipant
import chat.ThreadStatus
import app.rooms.classes.ClassesViewModel as ClassRepository
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import app.core.FeatureFlags as FeatureFlagManager
import app.core.OnceValueHolder
import app.core.isPositive
import app.core.orFalse
import app.core.orZero
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatchers.DispatchersProvider
import app.android.DocumentType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import app.chat.events.SendActionEvent
import app.chat2.SendThreadMessageJob
import app.chat2.SendMessageJob
import app.chat2.CreateThreadAction
import app.chat2.sendThreadMessage
import locale.GetCurrentLocaleUseCase as CurrentLocaleProvider
import locale.GetCurrentLocaleUseCase as GetCurrentLocale
import app.organization.OrganizationMapper as AttachmentsUIDataMapper
import app.chat.paging.ChatMessagesPageLoader as ThreadLoader
import app.chat.messaging.ChatThreadRepository as MessagesThreadRepository
import app.rooms.wards.WardRepository as RoomsInfoRepository
import app.chat.usecase.ChatUseCaseDependencies as FindChatThreadUseCase
import app.chat.usecase.ChatUseCaseDependencies as ThreadFinder
import app.chat.usecase.ResendMessageUseCase
import app.chat.usecase.SendMessageUseCase
import app.chat.messaging.ChatThreadRepository as CreateChatThreadUseCase
import app.chat.messaging.MarkThreadAsReadCoroutine
import app.chat.thread.ChatThread
import app.chat.thread.Participant
import app.chat.usecase.invoke
import app.chat.usecase.findChatThread
import app.chat.usecase.ThreadLoadSuccess
import app.chat.usecase.ErrorFailure
import app.chat.usecase.sendMessageStatus
import app.chat2.FailedToSendMessageState
import app.chat2.FlagMessageEvent
import app.chat2.MaxParticipantsReachedState
import app.chat2.MessageDetailEvent
import app.chat2.OpenFailedMessageOptions
import app.chat2.RemoveMessageFlag
import app.chat2.SendMessage
import app.chat2.ShowErrorBannerEffect
import app.chat2.ShowMaxDocumentsBanner
import app.chat2.ShowOriginalText
import app.chat2.TranslateMessage
import app.chat2.MessageDetails
import app.chat2.MessageTranslationLoader
import app.chat2.SubmitThreadCoroutine
import app.chat2.SubmitMessageCoroutine
import app.chat2.ThreadSourceCoroutine
import app.chat2.ClearThreadCoroutine
import app.chat2.emitShowOriginal
import app.chat2.emitMessageSelected
import app.chat2.emitMaxParticipantsAlert
import app.chat2.SendTextCoroutine
import app.chat2.SendMessageResultCoroutine
import app.chat2.MessagesThreadFilterLambda
import app.chat2.ParticipantLimitTimerTask
import java.util.Timer
import kotlinx.coroutines.flow.collectLatest
import app.core.SuccessUiState
import kotlinx.coroutines.flow.last
import app.chat.thread.TranslatedMessageContent
import app.chat2.ChatActionState
import app.chat2.ErrorState
import app.chat2.MessageContentAction
import app.chat2.ReportResult
import app.chat2.ReportSuccess
import android.net.Uri
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavDirections
import app.chat2.ActionMessageThreadToThreadInfo
import com.branelor.chat.ui.models.RecipientUI
import java.io.File
import app.chat.usecase.sendVoiceMessage
import com.branelor.attachments.provider.repository.models.CreateAttachmentRequestDTO
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.chat.provider.domain.models.MessageAttachment

/**
 * Hilt supplies every argument. Some arguments share a type under two names: dataMapper and
 * dispatchersProvider are both DispatchersProvider, and createChatThreadUseCase is the same
 * repository type as messagesThreadRepository.
 */
@HiltViewModel
class MessagesThreadViewModel @Inject constructor(
    roomsInfoRepository: RoomsInfoRepository,
    internal val messagesThreadRepository: MessagesThreadRepository,
    internal val classRepository: ClassRepository,
    val attachmentsRepository: AttachmentsRepository,
    internal val mapper: AppMessageMapper,
    private val dataMapper: DispatchersProvider,
    val flagManager: FeatureFlagManager,
    internal val dispatchersProvider: DispatchersProvider,
    findChatThreadUseCase: FindChatThreadUseCase,
    internal val sendMessageUseCase: SendMessageUseCase,
    internal val createChatThreadUseCase: CreateChatThreadUseCase,
    internal val resendMessageUseCase: ResendMessageUseCase,
    private val analytics: MessageDetailAnalytics,
    private val attachmentsUIDataMapper: AttachmentsUIDataMapper,
    getCurrentLocale: GetCurrentLocale
) : NavigationViewModel() {

    /**
     * ThreadFinder and FindChatThreadUseCase both alias ChatUseCaseDependencies, so this only
     * keeps the constructor argument as an internal property that helper actions can reach.
     */
    internal val findChatThreadUseCase: ThreadFinder = findChatThreadUseCase
    /**
     * The same object under the other alias of GetCurrentLocaleUseCase; invoking it gives the
     * locale whose code selects the translation language.
     */
    private val getCurrentLocale: CurrentLocaleProvider = getCurrentLocale

    val dispatchers: DispatchersProvider = dispatchersProvider
    /**
     * A snapshot of the current user taken at construction; reportMessage, triggerThreadSearch and
     * currentUser use it even if the user later changes.
     */
    internal val roomInfo = roomsInfoRepository.currentUser.value

    // Falls back to no limit when the flag is missing or not positive
    internal val maxParticipants = MutableStateFlow(
        flagManager.intFlag("chat_max_participants")
            .takeIf { it.isPositive() }
            ?: Int.MAX_VALUE
    )

    /**
     * Read by sendMessageText to choose the send path and inverted into sendEnabled, so sending is
     * enabled only while this is false.
     */
    internal val isSending = MutableStateFlow(false)
    internal val attachmentsState = MutableStateFlow(OnceValueHolder(0))
    private val attachmentsLive = attachmentsState.asLiveData(Dispatchers.IO)

    /**
     * Null until a thread is loaded; readers turn null into an empty id, a zero last-read time and
     * no translation.
     */
    private val threadUI = MutableStateFlow<ThreadUI?>(null)

    /**
     * Only onThreadChanged changes this, and only to ExistingThread; no method here sets it back
     * to NewThread.
     */
    private val currentThread = MutableLiveData(ThreadStatus.NewThread)

    val threadStatusLive: LiveData<ThreadStatus> = currentThread

    /**
     * Mirrors threadStatusLive as a boolean. Like any MediatorLiveData, it follows its source only
     * while it has an active observer, so its value can be stale when read without one.
     */
    val isNewThread = MediatorLiveData<Boolean>().apply { addSource(threadStatusLive) { value = it == ThreadStatus.NewThread } }
    val errorState = MutableLiveData<Any>()
    val errors: LiveData<Any> = errorState
    private val loadingState = MutableLiveData<Boolean>()
    internal val draftChanges = MutableLiveData<List<RecipientUI>>(emptyList())
    internal val draftText = MutableLiveData<String>()
    internal val draftMerged = MediatorLiveData<List<RecipientUI>>()

    private val isRefreshing = MutableLiveData(false)
    val isRefreshingLive: LiveData<Boolean> = isRefreshing
    private val messagesState = MutableLiveData<List<MessageUI>>()
    val messages = messagesState

    private val selectedFiles = MutableLiveData<List<Attachment2>>()

    @JvmField internal val unreadCount = MutableLiveData<Boolean>()
    val unreadCountLive: LiveData<Boolean> = unreadCount

    /**
     * No replay and no buffer: an event emitted while nothing collects detailEvents is dropped,
     * and emit waits for the current subscribers to take it.
     */
    private val eventsFlow = MutableSharedFlow<MessageDetailEvent>()
    val detailEvents = eventsFlow.asSharedFlow()

    val threadTitle = MutableLiveData<String>()
    val threadTitleLive: LiveData<String> = threadTitle

    internal val scrollState = MutableLiveData<Any?>()
    val scrollStateLive = scrollState

    private val isSearching = MutableLiveData(false)
    val isSearchingLive = isSearching

    private val pendingUpload2 = MutableLiveData<Any?>()
    internal val pendingUploadLive = MediatorLiveData<Any?>()
    val pendingUpload: LiveData<Any?> = pendingUploadLive

    init {
        // Kotlin initializes in declaration order, so this runs before the properties declared
        // below this block are initialized; anything this call reads from the view model has to be
        // declared above it.
        MessagesThreadFilterLambda(this, 1)(null)
        viewModelScope.launch {
            // Skips the initial null, then copies each new thread's title; the collector lives as
            // long as viewModelScope.
            threadUI.filterNotNull().collect { threadTitle.value = it.title }
        }
    }

    val draftMergedLive: LiveData<List<RecipientUI>> = draftMerged

    internal val participantsState = MutableStateFlow<List<RecipientUI>>(emptyList())
    val participantsStateLive: StateFlow<List<RecipientUI>> = participantsState

    internal val menuState = MutableLiveData<List<Attachment2>>()
    val menuStateLive = menuState

    internal val selectedAttachments = MutableLiveData<List<Attachment2>>()
    val selectedAttachmentsLive: LiveData<List<Attachment2>> = selectedAttachments

    internal fun getMimeType(fileName: String): String {
        // Everything after the last dot is the extension. With no dot, lastIndexOf gives -1, so a
        // name like "recording" is used whole.
        val extension = fileName.substring(fileName.lastIndexOf('.') + 1)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: if (DocumentType.isSupported(extension)) DocumentType.getMimeType(extension) else null
        // Report WAV files as audio/wav
        val wavMimeType = if (mimeType == "audio/x-wav") "audio/wav" else null
        // Order of preference: the platform map, then DocumentType if it supports the extension,
        // then the first default type of DocumentType.UNDEFINED. Example: "clip.wav" resolved to
        // "audio/x-wav" comes back as "audio/wav".
        return wavMimeType ?: mimeType ?: DocumentType.UNDEFINED.defaultMimeTypes.first().mime
    }

    /**
     * Builds a new pager on every call from threadUI as it is at that moment, so a later thread
     * change does not reach a flow already returned. Pages of 20 come from the repository's paging
     * source for the thread. ThreadLoader, as remote mediator, fetches from the backend with the
     * last-read time and the translation code. Each item must be a MessageAndParticipant for the
     * conversion to MessageUI, and cachedIn keeps loaded pages for new collectors until
     * viewModelScope ends.
     */
    @OptIn(ExperimentalPagingApi::class)
    suspend fun observeThreadState(): Flow<PagingData<MessageUI>> {
        val threadId = threadUI.value?.id.orEmpty()
        val lastRead = threadUI.value?.lastMessageReadAt.orZero()
        val languageCode = getCurrentLocale().code
        // Example: locale code "es" with translateMessages true gives "es"; false or no thread
        // gives null, and no translation is requested.
        val translationCode = languageCode.takeIf { threadUI.value?.translateMessages.orFalse() }
        return Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = ThreadLoader(
                repository = messagesThreadRepository,
                flagManager = flagManager,
                chatThreadId = threadId,
                timestamp = lastRead,
                translationsId = translationCode
            ),
            pagingSourceFactory = { messagesThreadRepository.messagesPagingSource(threadId) }
        ).flow
            .map { pagingData -> pagingData.map { toMessageUi(it as MessageAndParticipant) } }
            .cachedIn(viewModelScope)
    }

    fun markThreadRead() {
        // Uses the thread id at call time; with no thread loaded, the id is empty.
        viewModelScope.launch { MarkThreadAsReadCoroutine(messagesThreadRepository, threadUI.value?.id.orEmpty())() }
    }

    fun addAttachment(attachment: Attachment2) {
        // Copies the selection so that a new list is published instead of mutating the one
        // observers already hold.
        val list = mutableListOf<Attachment2>().apply {
            addAll(selectedAttachments.value.orEmpty())
        }
        // At most 10 attachments: with 9 selected, a new one makes 10; with 10, the banner shows
        // and the list stays as it was. A duplicate is skipped with no message.
        when (list.size < 10) {
            true -> if (!list.contains(attachment)) list.add(attachment)

            else -> viewModelScope.launch { ShowMaxDocumentsBanner(this@MessagesThreadViewModel).run() }
        }
        // Set in every case, so observers are notified even when the list did not change.
        selectedAttachments.value = list
    }

    /**
     * Routes each screen event to its handler. Each runs in its own coroutine, except SendMessage,
     * which goes straight to sendMessageText. Event types not listed are ignored.
     */
    fun handleAction(action: MessageDetailEvent) {
        when (action) {
            is SendMessage -> sendMessageText(action.message)
            is TranslateMessage -> viewModelScope.launch(dispatchersProvider.io) {
                // The only branch that runs on the io dispatcher rather than on the scope's
                // default.
                MessageTranslationLoader(this@MessagesThreadViewModel, action)
            }

            is FlagMessageEvent -> viewModelScope.launch(block = SubmitThreadCoroutine(this, action))

            is ShowOriginalText -> viewModelScope.launch {
                emitShowOriginal(this@MessagesThreadViewModel, action)
            }

            is MessageDetails -> viewModelScope.launch {
                emitMessageSelected(this@MessagesThreadViewModel, action)
            }

            is MaxParticipantsReachedState -> viewModelScope.launch {
                emitMaxParticipantsAlert()
            }

            is RemoveMessageFlag -> viewModelScope.launch(block = SubmitMessageCoroutine(this, action))

            is OpenFailedMessageOptions -> viewModelScope.launch(block = ThreadSourceCoroutine(this, action))

            is FailedToSendMessageState -> viewModelScope.launch(block = ClearThreadCoroutine(this))

            else -> Unit
        }
    }

    /** Withdraws the user's report of [message] (the remove-flag sheet's confirm); [unflagMessage] tells how it went. */
    fun removeMessageFlag(message: MessageUI) {
        viewModelScope.launch {
            // The flag id comes from the message's flagDetails. Whatever the repository returns is
            // handed unconverted to SendMessageResultCoroutine, which is called as a one-argument
            // suspend function.
            val result = messagesThreadRepository.removeDoNotTranslateFlagForMessage(flaggedResponseId = message.flagDetails.messageFlagId)
            (SendMessageResultCoroutine(this@MessagesThreadViewModel, message, null) as suspend (Any) -> Unit)(result)
        }
    }

    /** The outcome of reporting a message: [ReportSuccess] once the report is made, else [ErrorState]. */
    val reportResult = MutableLiveData<ReportResult>()

    /** The outcome of withdrawing a report, for the remove-flag sheet. */
    val unflagMessage = MutableLiveData<ReportResult>()

    /** What the thread screen shows or opens (MessagesThreadEventHandler), as the view model's event cases send it. */
    val eventChannel = MutableSharedFlow<ChatActionState>()

    /** Reports the message for [reasonType] with the typed [reason] (the api takes the reporter from the session). */
    fun reportMessage(messageId: String, reason: String, reasonType: String) {
        viewModelScope.launch {
            // Set before the request, so loadingLive shows the report as being sent.
            reporting.value = true
            // collectLatest cancels the previous handler call if the flow emits again before that
            // call finishes.
            messagesThreadRepository.flagMessage(messageId, roomInfo.userId, reasonType, reason)
                .collectLatest(SendTextCoroutine(this@MessagesThreadViewModel, messageId, null) as suspend (Any) -> Unit)
        }
    }

    // What the report screen (ReportMessageFragment) reads and calls.

    val reporting = MutableLiveData(false)
    /**
     * A daemon timer: its tasks run one after another on the timer's own background thread, not on
     * the main thread.
     */
    private val reportTimer = Timer(true)

    /** Whether the report is being sent. */
    val loadingLive: LiveData<Boolean> = reporting

    /** The outcome of the report sent. */
    val messageLive: LiveData<ReportResult> get() = reportResult

    /** Whether the report can be sent, as ParticipantLimitTimerTask finds it. */
    val msgFileLive get() = unreadCountLive

    // The report's text checked once typing pauses: a reason picked and 5 to 5000 characters (ParticipantLimitTimerTask)
    fun handleCharCountChanged(count: Int) {
        // Earlier tasks are not cancelled, so every count change runs its own check 300 ms later,
        // in the order scheduled. Scheduling after onCleared has cancelled the timer throws
        // IllegalStateException.
        reportTimer.schedule(ParticipantLimitTimerTask(this, count), 300)
    }

    override fun onCleared() {
        // Drops tasks still waiting, so none runs after the view model is cleared; a task already
        // running finishes.
        reportTimer.cancel()
        super.onCleared()
    }

    fun triggerThreadSearch(param: String) {
        // Uses the class selected at the time of the call and the user captured at construction.
        val classId = classRepository.selectedClass.value.data.classId
        messagesThreadRepository.searchThreads(classId, param, roomInfo.userId)
    }

    fun resendMessage(messageUI: MessageUI) {
        viewModelScope.launch {
            SendMessageJob(messageUI)
        }
    }

    internal fun sendMessageText(text: String) {
        // The helper is chosen by isSending at the moment of the call: true goes to
        // sendThreadMessage, false to SendThreadMessageJob, each in a coroutine of its own.
        if (isSending.value) viewModelScope.launch {
            sendThreadMessage(text)
        } else viewModelScope.launch {
            SendThreadMessageJob(text)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            isRefreshing.value = true
            // isRefreshing stays true for the whole fetch. Unlike loadMessages, no translation
            // code is passed here.
            messagesThreadRepository.fetchMessages(threadUI.value?.id.orEmpty(), null, 0, null)
            isRefreshing.value = false
        }
    }

    fun loadThread(ui: ThreadUI) {
        viewModelScope.launch {
            // Only sets threadUI, which also updates the title. Unlike onThreadChanged, it leaves
            // thread and the thread status as they are.
            threadUI.value = ui
        }
    }

    // What the thread screen (MessagesThreadFragment and its binding) reads and calls.

    /** The thread the screen shows, as the binding's header reads it. */
    val thread = MutableLiveData<ThreadUI>()
    /**
     * These getters return the view model's own objects, so writing through them changes its
     * state.
     */
    val threadMode get() = currentThread
    val classesRepository get() = classRepository
    val repository get() = messagesThreadRepository
    val currentUser get() = roomInfo
    /**
     * Drops repeated equal values, so observers hear of the status only when it actually changes.
     */
    val distinctThreadStatus = isNewThread.distinctUntilChanged()
    val flagState get() = reportResult
    val mutableThreadAttachments = MutableLiveData<List<Attachment2>>()
    /** True while the user drags a voice message's seek bar: the playback stops pushing its position meanwhile. */
    val audioProgress = MutableLiveData(false)
    val threadAttachments: LiveData<List<Attachment2>> = mutableThreadAttachments
    val mutableDraftAttachments get() = selectedAttachments
    val draftAttachments get() = selectedAttachmentsLive
    /**
     * True while no message is being sent; the kotlinx map turns the state flow into a flow, which
     * is then turned into LiveData.
     */
    val sendEnabled = isSending.map { !it }.asLiveData()
    val recipientsVisible get() = isNewThread
    /** The member search shows while a new thread waits for its recipients, as their list does. */
    val contactsSearchVisible get() = isNewThread.asFlow()
    val navigationEvent = MutableLiveData<OnceValueHolder<NavDirections>>()
    val isRecording = MutableLiveData(false)
    /** The thread's sent messages, as SendThreadMessageJob reports them. */
    val uiEvents = Channel<SendActionEvent>(Channel.UNLIMITED)
    /**
     * Holds only the latest request; downloadAttachment is its only writer here.
     */
    val attachmentDownloads = MutableLiveData<Pair<String, Uri>>()

    /** The class members a new thread can be sent to whose name holds the search text (MessagesThreadFilterLambda). */
    val recipients get() = draftMergedLive

    fun searchContacts(query: String) {
        // Only stores the query; an empty string means no narrowing.
        draftText.value = query
    }

    /** A recorded voice message: the file uploaded as a chat attachment, then sent to the thread in a message of its own. */
    fun sendAudioMessage(file: File) {
        viewModelScope.launch {
            val mimeType = getMimeType(file.name)
            // last() waits for the flow to complete and keeps its final state; a flow that ends
            // without emitting throws NoSuchElementException.
            val created = attachmentsRepository.createAttachment("chat_threads", CreateAttachmentRequestDTO(file.name, mimeType)).last()
            val attachment = (created as? SuccessUiState)?.data as? CreateAttachmentResponse
            // The file is sent to the presigned URL only when creation returned a
            // CreateAttachmentResponse.
            val uploaded = attachment?.let { attachmentsRepository.uploadFile(file, it.presigned_url.orEmpty(), mimeType).last() }
            // Example: if creation fails, attachment and uploaded are both null and errorState
            // gets the creation state. If creation works but the upload fails, errorState gets the
            // upload state.
            if (attachment == null || uploaded !is SuccessUiState) {
                errorState.value = uploaded ?: created
                return@launch
            }
            // The message goes to threadUI's id at this moment, which is empty if no thread is
            // loaded. The attachment carries the id and public URL from the creation response.
            sendMessageUseCase.sendVoiceMessage(
                threadUI.value?.id.orEmpty(),
                MessageAttachment(attachment.id.orEmpty(), file.name, "", mimeType, attachment.public_url.orEmpty())
            )
        }
    }

    /** The class's members a new thread can go to (GET v1/classes/{class_id}/attendees), by name, all listed until a search narrows them. */
    fun loadContacts() {
        viewModelScope.launch {
            // A thrown exception is itself stored in errorState.
            val response = runCatching { messagesThreadRepository.api.getAttendees() }.getOrElse { errorState.value = it; return@launch }
            // A missing body stores the whole response in errorState instead.
            val attendees = response.body() ?: run { errorState.value = response; return@launch }
            // Each participant goes through the repository's mapper to a Participant, then through
            // the message mapper into RecipientUI.
            draftChanges.value = mapper.mapMembers(attendees.participants.orEmpty().map { messagesThreadRepository.mapper.toParticipant(it) })
            // Clears the query after the new list is set.
            searchContacts("")
        }
    }

    /** A member picked for a new thread: the class's thread with the picked members is looked for (CreateThreadAction). */
    suspend fun createThread(participantIds: List<String>) = CreateThreadAction(this, participantIds).invoke()

    /** The banner CreateThreadAction shows when no thread could be looked for. */
    internal val errorBanner = MutableSharedFlow<OnceValueHolder<Int>>()
    /** The screen's error banner, as the thread screen reads it: [errorBanner]'s. */
    val errorMessage = errorBanner.asLiveData()
    internal val threadMapper get() = mapper
    internal val messageMapper get() = mapper
    internal val messageUiMapper get() = mapper
    internal val messageConverter get() = messagesThreadRepository.mapper
    internal val analyticsTracker get() = analytics

    /** The thread the screen shows now, found or created (a blank id: none yet, the first message creates it). */
    internal fun onThreadChanged(ui: ThreadUI) {
        // thread is set before threadUI. A blank id leaves the status unchanged.
        thread.value = ui
        setupThread(ui)
        if (ui.id.isNotBlank()) currentThread.value = ThreadStatus.ExistingThread
    }

    /** The thread's messages on the screen, once it has the thread (loadMessages). */
    internal fun loadThreadMessages(threadId: String) = loadMessages(threadId)

    fun setupThread(ui: ThreadUI) {
        // Replacing threadUI also updates threadTitle through the collector started in init.
        threadUI.value = ui
    }

    /** Shows the thread's stored messages, oldest first, as they change; reads the newest page from the backend and marks the thread read. */
    fun loadMessages(threadId: String) {
        viewModelScope.launch {
            // The collector runs until viewModelScope ends, and each loadMessages call adds
            // another collector that writes messagesState. Every stored list is reversed before it
            // is published.
            messagesThreadRepository.messagesThreadDao.getActiveMessagesByThreadId(threadId).collect { stored ->
                messagesState.value = (stored as List<*>).map { toMessageUi(it as MessageAndParticipant) }.reversed()
            }
        }
        viewModelScope.launch {
            // Applies the same translation rule as observeThreadState.
            val translationCode = getCurrentLocale().code.takeIf { threadUI.value?.translateMessages.orFalse() }
            messagesThreadRepository.fetchMessages(threadId, null, 0, translationCode)
            // Called after the fetch; it marks threadUI's thread, which is not necessarily
            // threadId.
            markThreadRead()
        }
    }

    /** A failed message opens its options (resend or delete). */
    fun onMessageClicked(message: MessageUI) {
        // Messages with any other status ignore a click.
        if (message.status == 2) handleAction(OpenFailedMessageOptions(message))
    }

    /**
     * Goes through handleAction, so the report runs in SubmitThreadCoroutine.
     */
    fun flagMessage(message: MessageUI) = handleAction(FlagMessageEvent(message))

    /** The message whose options the screen opens (a long press on it). */
    val messageOptions = MutableLiveData<OnceValueHolder<MessageUI>>()

    fun onMessageLongClicked(message: MessageUI) {
        // A new holder every time, so a second long press on the same message counts as a new
        // event.
        messageOptions.value = OnceValueHolder(message)
    }

    fun selectMessage(message: MessageUI) = onMessageLongClicked(message)

    fun openThreadDetails() {
        // With no thread loaded, the destination gets an empty id.
        navigationEvent.value = OnceValueHolder(ActionMessageThreadToThreadInfo(threadUI.value?.id.orEmpty()))
    }

    /** The screen saves the attachment at [url] into the document the user picked. */
    fun downloadAttachment(url: String, uri: Uri) {
        // Only publishes the pair for the screen to act on; nothing is downloaded here.
        attachmentDownloads.value = url to uri
    }
}
