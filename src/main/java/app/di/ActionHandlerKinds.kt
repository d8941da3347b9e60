// ActionHandler's members over classes that are not in the build (the chat download's DownloadFileCoroutine, a
// participants call ChatApi lacks, kind 9's content repository behind m3_2): the first commit's members and
// constructor, as extensions and a factory function of ActionHandler, kept out (kept-out.txt); then they move back.
package app.di

import android.os.ParcelFileDescriptor
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.athletics2.AthleticsScoreRepository
import attachments.repository.AttachmentsQuery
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
import app.chat.attachments.MessageErrorCallback as ErrorMessageHandler
import app.core.ErrorUiState
import app.core.SuccessUiState
import app.coroutines.loader.NewsRepository
import app.dining.DiningRepository
import app.init.AppInitializer
import app.init.Success
import app.livefeed.repository.LiveFeedRepository
import app.fetch.NotificationRepository
import app.pages.PagesRemoteLoader
import app.query.SectionNotificationsLoader
import app.repository.MessageRepository
import app.subscriptions.Subscriptions as EmailRequest
import bindings.BindingModule
import calendar.CalendarRemoteDataSource
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.google.android.gms.internal.measurement.m3_2
import content.ContentRepositoryImpl
import context.ContextModule
import data.DataRepositoryImpl
import defaults.DefaultsModule
import defaults.TypedModule
import dispatchers.DispatchersProvider
import documents.repository.DocumentsRepository
import events.EventsRepository
import app.ui.binding3.QuestionFormBinding as TextEntryBindingImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.thread.ChatThread
import providers.ProviderModule
import request.ParticipantsRequest
import result.Failure
import result.Success as ResultSuccess
import result.UnknownFailure
import services.ServiceModule
import switches.SwitchModule
import util.ResultUtils
import api.EmailVerificationApi
import app.core.ValueSource
import forms.data.EmailValidationFlow
import forms.data.EmailVerificationRepository
import forms.data.OtpVerificationFlow
import kotlinx.coroutines.flow.Flow

fun ActionHandler(repository: m3_2): ActionHandler = ActionHandler(9, repository)

fun ActionHandler.uploadFile(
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
            this,
            null
        )
    )
}

suspend fun ActionHandler.fetchParticipant(
    sectionId: String,
    chatThreadId: String,
    includeLeftParticipants: Boolean
): Any {
    val response = (target as ChatThreadRepository).chatApi.getParticipant(
        sectionId,
        chatThreadId,
        ParticipantsRequest(includeLeftParticipants)
    )
    if (!response.isSuccessful) {
        return FailureResult()
    }
    val mData = response.body() ?: ParticipantDTO()
    return ParticipantSuccess(mData)
}

suspend fun ActionHandler.unwrapResult(): Any {
    val result =
        when (kind) {
            9 -> {
                val remoteResult =
                    ((target as m3_2).D as ContentRepositoryImpl).fetchContent()
                when (remoteResult) {
                    is Failure -> AppInitializer()
                    is ResultSuccess -> Success(remoteResult.value)
                }
            }

            else -> {
                val remoteResult = (target as DataRepositoryImpl).fetchData()
                if (!ResultUtils.isSuccess(remoteResult)) {
                    AppInitializer()
                } else {
                    Success((remoteResult as ResultSuccess).value)
                }
            }
        }
    return result
}
