/*
 * Bundles many unrelated dependencies behind one class: each constructor stores an integer kind
 * and the wrapped object, and every member casts target back to the type its kind implies before
 * delegating to it. Data-binding callbacks in onChange copy edited view text into form models. The
 * suspend members call repositories or APIs and map their results into Success, AppInitializer,
 * Failure or chat states. Callers must build the instance with the constructor that matches the
 * member they will use, because calling a member on a handler of another kind fails its cast with
 * a ClassCastException. The no-argument constructor is the only one that creates a coroutine
 * scope, and uploadFile launches into it.
 */
package app.di

import android.os.ParcelFileDescriptor
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.athletics2.AthleticsScoreRepository
import attachments.repository.AttachmentsQuery
import app.query.SectionNotificationsLoader
import calendar.CalendarRemoteDataSource
import cache.LocalCache
import app.binding3.CounterFieldBinding as ClassesContinuation
import app.binding3.DateFieldBinding
import app.binding3.DateQuestionBindingImpl
import app.binding3.EmailValidationBinding
import app.binding3.SignatureQuestionBindingImpl
import app.binding3.TextInputCounterImpl
import app.binding3.TextQuestionBindingImpl
import app.chat.attachments.DownloadFileCoroutine
import app.chat.messaging.ChatRealtimeManager
import app.chat.messaging.ChatThreadRepository
import app.chat.messaging.FetchChatThreadCoroutine
import app.chat.usecase.ChatSuccess
import app.chat.usecase.ErrorState
import app.chat.usecase.FailureResult
import app.chat.usecase.ParticipantSuccess
import app.chat2.ErrorMessageHandler
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.coroutines.loader.NewsRepository
import app.dining.DiningRepository
import app.init.AppInitializer
import app.init.Success
import app.livefeed.repository.LiveFeedRepository
import app.fetch.NotificationRepository
import app.pages.PagesRemoteLoader
import app.repository.MessageRepository
import app.bridge.TaggedWrapper
import app.subscriptions.Subscriptions as EmailRequest
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import content.ContentRepositoryImpl
import dispatchers.DispatchersProvider
import documents.repository.DocumentsRepository
import events.EventsRepository
import app.ui.binding3.QuestionFormBinding as TextEntryBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messages.SentMessageParams
import app.chat.thread.ChatThread
import request.ParticipantsRequest
import result.Failure
import result.Success as ResultSuccess
import result.UnknownFailure
import util.ResultUtils
import api.EmailVerificationApi
import app.core.ValueSource
import forms.data.EmailValidationFlow
import forms.data.EmailVerificationRepository
import forms.data.OtpVerificationFlow
import kotlinx.coroutines.flow.Flow
import app.init.BaseInitializer
import app.livefeed.collector.NotificationGroupRepository
import app.locale.LanguageRepository
import app.notification.DeviceState
import kotlinx.coroutines.flow.flow
import notifications.GetNotificationDeviceUseCase

// `kind` tells which dependency `target` holds and which branch each member takes.
class ActionHandler(
    kind: Int,
    target: Any
) : InverseBindingListener, AttachmentsQuery, EmailVerificationRepository, GetNotificationDeviceUseCase,
    data.RemoteRepository {
    /**
     * Selects the branch in onChange, resolveState and unwrapResult; every other member ignores it
     * and relies only on the cast of target.
     */
    val kind: Int = kind
    /**
     * Held as Any, so a mismatch between kind and the real type shows up only as a
     * ClassCastException at the cast site.
     */
    val target: Any = target

    /** kind 11: the documents repository the document loaders read */
    val dataSource: DocumentsRepository
        get() = target as DocumentsRepository

    /** kind 12: the athletics scores and schedules repository the athletics fetcher reads */
    val scoresDataSource: AthleticsScoreRepository
        get() = target as AthleticsScoreRepository

    /**
     * Kind 10 wraps another handler; resolveState's fallback branch reads that inner handler's
     * target as a DocumentsRepository, so the inner handler must hold one, as kind 11 does.
     */
    constructor(repository: ActionHandler) : this(10, repository) {
    }

    constructor(remote: EventsRepository) : this(14, remote) {
    }

    constructor(remote: LiveFeedRepository) : this(24, remote) {
    }

    constructor(remoteDataSource: DocumentsRepository) : this(11, remoteDataSource) {
    }

    internal constructor(remote: NewsRepository) : this(25, remote) {
    }

    /**
     * Kind 22 backs both sendCode and verifyCode.
     */
    constructor(api: EmailVerificationApi) : this(22, api) {
    }

    /**
     * Kind 9: unwrapResult expects the wrapper's own target to be a ContentRepositoryImpl.
     */
    constructor(repository: TaggedWrapper<*>) : this(9, repository) {
    }

    /**
     * Kind 5 serves both the translation invoke and fetchParticipant, which calls the repository's
     * api directly.
     */
    constructor(repository: ChatThreadRepository) : this(5, repository) {
    }

    constructor(remote: PagesRemoteLoader) : this(28, remote) {
    }

    /** kind 28: a Pages section's pages */
    override suspend fun loadPages(districtId: Long, schoolId: Long): result.DataResult =
        (target as PagesRemoteLoader).loadPages(districtId, schoolId)

    /** kind 14: an Events section's events */
    override suspend fun fetchEvents(districtId: Long, schoolId: Long?, date: String?, page: Int, pageSize: Int): result.DataResult =
        (target as EventsRepository).fetchEvents(districtId, schoolId, date, page, pageSize)

    constructor(getNotificationsUseCase: SectionNotificationsLoader) : this(
        27,
        getNotificationsUseCase
    ) {
    }

    constructor(remote: DiningRepository) : this(13, remote) {
    }

    constructor(branelorAnalytics: EventTracker) : this(6, branelorAnalytics) {
    }

    /** kind 5: the signed-in member's auto-translate setting for a thread */
    suspend operator fun invoke(chatThreadId: String, translate: Boolean): ValueSource =
        (target as ChatThreadRepository).setThreadTranslation(chatThreadId, translate)

    /** kind 6: the analytics the view models send their events to */
    val tracker: EventTracker
        get() = target as EventTracker

    constructor(remote: NotificationRepository) : this(26, remote) {
    }

    /**
     * Kind 7 creates its own scope on a SupervisorJob, so one failed launch does not cancel the
     * other coroutines started in that scope.
     */
    constructor() : this(7, CoroutineScope(kotlinx.coroutines.SupervisorJob())) {
    }

    /**
     * Kind 4 is read only by the first branch of resolveState.
     */
    constructor(repository: ChatRealtimeManager) : this(4, repository) {
    }

    constructor(calendarRemoteDataSource: CalendarRemoteDataSource) : this(3, calendarRemoteDataSource) {
    }

    // kind 29: the languages the app can be shown in (the settings screen's supported locales)
    constructor(repository: LanguageRepository) : this(29, repository) {
    }

    constructor(cache: LocalCache) : this(23, cache) {
    }

    constructor(authRepository: MessageRepository) : this(2, authRepository) {
    }

    constructor(remote: AthleticsScoreRepository) : this(12, remote) {
    }

    constructor(deviceRepository: NotificationGroupRepository) : this(30, deviceRepository) {
    }

    // Copies the edited view text back into the bound model.
    override fun onChange() {
        // Kinds 8 and 15 to 20 are matched explicitly; every other kind falls to the last branch,
        // which assumes a ClassesContinuation binding.
        when (kind) {
            8 -> {
                val text = TextViewBindingAdapter.getTextString((target as TextEntryBindingImpl).questionInput)
                val binding = target as TextEntryBindingImpl
                binding.text = text
                // Updates the dirty flags inside a block synchronized on the binding itself, so
                // concurrent flag writes do not lose bits; notifyPropertyChanged and requestRebind
                // then run outside the lock.
                synchronized(binding) {
                    binding.mDirtyFlags = binding.mDirtyFlags or 8L
                }
                binding.notifyPropertyChanged(36)
                binding.requestRebind()
            }

            // Kind 15 copies no text; it only marks the EmailValidationBinding dirty and rebinds.
            15 -> markDirty()
            16 -> {
                val binding = target as DateFieldBinding
                val text = TextViewBindingAdapter.getTextString(binding.inputText)
                val item = binding.item
                // With no bound item yet, the edited text is discarded; each branch below uses the
                // same null guard.
                if (item != null) {
                    item.date = text
                }
            }

            17 -> {
                val binding = target as DateQuestionBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.descriptionInputText)
                val item = binding.item
                if (item != null) {
                    item.time = text
                }
            }

            18 -> {
                val binding = target as TextQuestionBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.inputText)
                val question = binding.item
                if (question != null) {
                    question.answerText = text
                }
            }

            19 -> {
                val binding = target as SignatureQuestionBindingImpl
                val text = TextViewBindingAdapter.getTextString(binding.signatureInput)
                val signature = binding.signature
                if (signature != null) {
                    signature.answerText = text
                }
            }

            20 -> {
                val binding = target as TextInputCounterImpl
                val text = TextViewBindingAdapter.getTextString(binding.inputEditText)
                val item = binding.item
                if (item != null) {
                    item.answerText = text
                }
            }

            else -> {
                val binding = target as ClassesContinuation
                val text = TextViewBindingAdapter.getTextString(binding.emailInput)
                val model = binding.model
                if (model != null) {
                    model.answerText = text
                }
            }
        }
    }

    /**
     * Ors 2L into the binding's flags under its lock, then asks for a rebind; it stores no text.
     */
    private fun markDirty() {
        val binding = target as EmailValidationBinding
        synchronized(binding) {
            binding.dirtyFlags = binding.dirtyFlags or 2L
        }
        binding.requestRebind()
    }

    /**
     * Returns at once, while the work runs later on Dispatchers.IO in the kind 7 scope.
     * DownloadFileCoroutine receives the descriptor, which may be null, along with the listener,
     * the url and this handler.
     */
    fun uploadFile(
        url: String,
        descriptor: ParcelFileDescriptor?,
        listener: ErrorMessageHandler
    ) {
        (target as CoroutineScope).launch(
            Dispatchers.IO,
            block = DownloadFileCoroutine(
                descriptor,
                listener,
                url,
                this
            )
        )
    }

    suspend fun fetchResult(
        id: Long,
        optionalId: Long?,
        firstFilter: Int?,
        secondFilter: Int?
    ): Any {
        // Kind 13: loads menus with all four arguments passed through unchanged.
        val remoteResult = (target as DiningRepository).fetchMenus(id, optionalId, firstFilter, secondFilter)
        // Any non-success collapses to Failure(UnknownFailure) and drops the repository's own
        // failure detail; a success is returned as the repository produced it, not rewrapped.
        if (!ResultUtils.isSuccess(remoteResult)) {
            return Failure(UnknownFailure)
        }
        return remoteResult
    }

    suspend fun fetchParticipant(
        sectionId: String,
        chatThreadId: String,
        includeLeftParticipants: Boolean
    ): Any {
        // The api call takes the thread id before the section id, which is the reverse of this
        // method's parameter order.
        val response = (target as ChatThreadRepository).api.getParticipant(
            chatThreadId,
            sectionId,
            ParticipantsRequest(includeLeftParticipants)
        )
        // Any response that is not successful becomes a FailureResult without its body being read.
        if (!response.isSuccessful) {
            return FailureResult()
        }
        // A successful response with an empty body still yields ParticipantSuccess, carrying a
        // default ParticipantDTO.
        val mData = response.body() ?: ParticipantDTO()
        return ParticipantSuccess(mData)
    }

    /**
     * Dispatches on kind: kind 4 loads a chat thread, and any other kind is treated as kind 10 and
     * loads a document file by the given id.
     */
    suspend fun resolveState(chatThreadId: String): Any {
        val result: Any
        when (kind) {
            4 -> {
                val repository = target as ChatRealtimeManager
                // The fetch runs on Dispatchers.IO, and the caller suspends until it completes.
                val remoteResult = withContext(
                    Dispatchers.IO,
                    { FetchChatThreadCoroutine(repository, chatThreadId)() }
                )
                // Only a SuccessUiState maps to ChatSuccess, with its value cast to ChatThread; an
                // ErrorUiState and any other state both become ErrorState.INSTANCE.
                result = if (remoteResult is ErrorUiState) {
                    ErrorState.INSTANCE
                } else if (remoteResult is SuccessUiState) {
                    ChatSuccess(remoteResult.value as ChatThread)
                } else {
                    ErrorState.INSTANCE
                }
            }

            else -> {
                // Reaches through the kind 10 wrapper to the inner handler's DocumentsRepository
                // and uses the id passed in as the file id.
                val remoteResult =
                    ((target as ActionHandler).target as DocumentsRepository).getFile(chatThreadId)
                // A failure maps to a new AppInitializer; otherwise the result is cast to
                // ResultSuccess and its value is wrapped in Success.
                result = if (ResultUtils.isFailure(remoteResult)) {
                    AppInitializer()
                } else {
                    Success((remoteResult as ResultSuccess).value)
                }
            }
        }
        return result
    }

    suspend fun unwrapResult(): Any {
        val result =
            when (kind) {
                // Kind 9: this when has no else branch, so as an expression it compiles only if
                // Failure and ResultSuccess cover every type fetchContent can return.
                9 -> {
                    val remoteResult =
                        ((target as TaggedWrapper<*>).target as ContentRepositoryImpl).fetchContent()
                    when (remoteResult) {
                        is Failure -> AppInitializer()
                        is ResultSuccess -> Success(remoteResult.value)
                    }
                }

                else -> {
                    // Any other kind is read as kind 29 and loads the supported languages; a
                    // non-success gives AppInitializer.
                    val remoteResult = (target as LanguageRepository).fetchData()
                    if (!ResultUtils.isSuccess(remoteResult)) {
                        AppInitializer()
                    } else {
                        Success((remoteResult as ResultSuccess).value)
                    }
                }
            }
        return result
    }

    /**
     * Kind 2: only success or failure matters here, so a saved request yields Success(Unit) and
     * the repository's payload is not returned.
     */
    suspend fun sendRequest(email: EmailRequest): Any {
        val response = (target as MessageRepository).saveSubscriptions(email)
        return if (!ResultUtils.isSuccess(response)) {
            AppInitializer()
        } else {
            Success(Unit)
        }
    }

    // kind 30: the push device this install registered (GroupSubscriber's device use case): Success with its
    // DeviceState, or AppInitializer while none is registered yet
    suspend operator fun invoke(): BaseInitializer {
        // For example, a deviceId of 0 or any negative id gives AppInitializer, while a deviceId
        // of 42 gives Success(device).
        val device = (target as NotificationGroupRepository).syncDevice()
        return if (device.deviceId > 0) Success(device) else AppInitializer()
    }

    // kind 30, as the settings screen reads it: the registered device, null while none is registered
    override fun device(): Flow<DeviceState?> = flow {
        // Each collection of the flow calls syncDevice again and emits exactly one value, using
        // the same deviceId > 0 rule as invoke.
        val device = (target as NotificationGroupRepository).syncDevice()
        emit(if (device.deviceId > 0) device else null)
    }

    // kind 22: the e-signature e-mail check over EmailVerificationApi
    override fun sendCode(email: String, formUniqueId: String): Flow<ValueSource> =
        EmailValidationFlow(target as EmailVerificationApi, email, formUniqueId)()

    /**
     * Kind 22: builds a new OtpVerificationFlow on each call, and the returned flow's behaviour
     * comes from that class.
     */
    override fun verifyCode(email: String, otp: String): Flow<ValueSource> =
        OtpVerificationFlow(target as EmailVerificationApi, email, otp)()

    /**
     * Sends one SendChatMessage event whose four properties are copied field by field from the
     * params; target must be an AnalyticsTracker.
     */
    fun trackSentMessage(sentMessageParams: SentMessageParams) {
        (target as AnalyticsTracker).trackEvent(
            "SendChatMessage",
            mapOf(
                "ClassId" to sentMessageParams.classId,
                "ProductSection" to sentMessageParams.productSection,
                "ThreadId" to sentMessageParams.threadId,
                "MessageType" to sentMessageParams.messageType
            )
        )
    }
}
