/*
 * Exercises the chat repository, the chat list and the send use case, taken from the app's
 * singleton graph, against a backend the rule starts for each test. Before each test, setUp logs
 * in a seeded parent and stores the client settings. The tests then read results from UI states,
 * from the message DAO or from raw API responses. The last test points the clients at a socket
 * that never answers, and the rule points them back after the test.
 */
package app.chat.messaging

import app.di.BackendRule
import app.auth.session.AuthRepository
import app.chat.thread.ChatList
import app.chat.thread.ChatThreadMessagesList
import app.chat.thread.TranslatedMessageContent
import app.chat.usecase.SendMessageError
import app.chat.usecase.SuccessResult
import app.chat.usecase.sendMessage
import app.core.ErrorUiState
import app.core.LoadingUiState
import app.core.SuccessUiState
import app.di.ComponentImpl
import app.di.ViewModelMapTest
import app.di.storeClientSettings
import app.rooms.classes.ClassesViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.AssignmentDetails
import org.junit.Rule
import com.branelor.ruralvista.stubs.BackendRoute
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlinx.coroutines.withTimeout
import request.ParticipantsRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Chat at the repository and use-case level, as the app's graph builds them, against the replacement backend:
 * E1 a class's conversations, E2 reading a thread, E4 sending (and a refused send), E12/E13 reporting a message and
 * withdrawing the report, E14 translating a message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThreadRepositoryTest {

    /**
     * Starts the backend before setUp runs and stops it after each test.
     */
    @get:Rule
    val server = BackendRule()
    private lateinit var graph: ComponentImpl

    @Before
    fun setUp() {
        // The entry activity's component gives access to the app's singleton graph, which the
        // helpers below share.
        val activity = Robolectric.buildActivity(ViewModelMapTest.EntryActivity::class.java).setup().get()
        graph = (activity.generatedComponent() as ComponentImpl.ActivityCImpl).singletonC
        runBlocking {
            // Login must succeed first, because the settings step that follows asserts its own
            // success.
            assertTrue((graph.authRepository.get() as AuthRepository).login("parent@ruralvista.example", "Sunflower-2026") is SuccessUiState)
        }
        graph.storeClientSettings()
    }

    /**
     * A getter, so each use asks the graph's provider again instead of keeping one instance.
     */
    private val repository get() = graph.chatThreadRepository.get() as ChatThreadRepository

    private fun thread(id: String) = runBlocking { repository.fetchMessages(id, null, 0, null) }

    @Test
    fun e1TheSelectedClassListsItsConversations() = runBlocking {
        val classes = graph.classesViewModel.get() as ClassesViewModel
        classes.classes.value = listOf(AssignmentDetails(name = "Math 2", classId = "2041:c-math2"))
        assertTrue(classes.selectClassById("2041:c-math2") is SuccessUiState)

        val page = graph.chatRealtimeManager().fetchChatList(null, 20)

        val chats = ((page as SuccessUiState).data as ChatList).chats
        assertEquals(listOf("thread-1"), chats.map { it.chatId })
        assertEquals("Yes, please see the reading log.", chats.single().lastMessage)
    }

    @Test
    fun e2AThreadsMessagesLoadNewestFirstAndAreStoredOnce() = runBlocking {
        // The thread is fetched twice so the stored check below can show that the second load
        // added no duplicate rows.
        thread("thread-1")
        val page = thread("thread-1")

        val messages = ((page as SuccessUiState).data as ChatThreadMessagesList).messages
        assertEquals(listOf("msg-3", "msg-2", "msg-1"), messages.map { it.id })
        val stored = repository.messagesThreadDao.getActiveMessagesByThreadId("thread-1").first()
        // The list is sorted because the DAO's order is not what is being checked: exactly these
        // three backend ids, each stored once.
        assertEquals(listOf("msg-1", "msg-2", "msg-3"), stored.map { it.message!!.backendId }.sorted())
    }

    @Test
    fun e4ASentMessageReachesTheThread() = runBlocking {
        val result = graph.sendMessageUseCase().sendMessage("thread-1", "See you at pickup", null, null, true)

        assertEquals(SuccessResult.INSTANCE, result)
        val newest = ((thread("thread-1") as SuccessUiState).data as ChatThreadMessagesList).messages.first()
        assertEquals("See you at pickup", newest.content)
    }

    @Test
    fun e4AnEmptyMessageIsRefusedAndKeptAsFailed() = runBlocking {
        val result = graph.sendMessageUseCase().sendMessage("thread-1", "", null, null, true)

        assertTrue(result is SendMessageError)
        val stored = repository.messagesThreadDao.getActiveMessagesByThreadId("thread-1").first()
        // `listOf(2)` means exactly one stored row has empty content, and that row kept status 2.
        assertEquals(listOf(2), stored.filter { it.message!!.content.isEmpty() }.map { it.message!!.status })
    }

    @Test
    fun e12AndE13AReportIsMadeAndWithdrawn() = runBlocking {
        val report = repository.flagMessage("msg-1", null, "bullying").first()

        val flagId = ((report as SuccessUiState).data as Map<*, *>)["messageFlagId"] as String
        // A second report of the same message is refused while the first one stands. Once it is
        // withdrawn by its id, the same report succeeds again.
        assertTrue(repository.flagMessage("msg-1", null, "bullying").first() is ErrorUiState)
        assertTrue(repository.removeDoNotTranslateFlagForMessage(flagId) is SuccessUiState)
        assertTrue(repository.flagMessage("msg-1", null, "bullying").first() is SuccessUiState)
    }

    @Test
    fun e14AMessageIsTranslated() = runBlocking {
        // toList collects until the flow completes, so the states run from the first Loading to
        // the last Success.
        val states = repository.translateMessage("msg-2", "es").toList()

        assertTrue(states.first() is LoadingUiState)
        val translated = (states.last() as SuccessUiState).data as TranslatedMessageContent
        assertEquals("Gracias tú! Tarea es vence mañana, right?", translated.content)
    }

    /** A thread's participant lookup is sent (the backend has no such route; failed before: the client refused the call's own parameters). */
    @Test
    fun aParticipantLookupIsSent() = runBlocking {
        assertFalse(repository.api.getParticipant("thread-1", "1019", ParticipantsRequest(false)).isSuccessful)
    }

    /** A backend that takes the request and never answers: the request gives up (failed before: it waited without end). */
    @Test
    fun aRequestToABackendThatNeverAnswersGivesUp() {
        // Port 0 takes a free port. The socket never calls accept, so a connection sits in its
        // backlog and no reply ever comes.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
            BackendRoute.pointAt("http://${silent.inetAddress.hostAddress}:${silent.localPort}/")
            // withTimeout only caps the test. If it fired, the failure would be a
            // TimeoutCancellationException, so the assertion below passes only when the client
            // itself times out.
            val failure = runCatching { runBlocking { withTimeout(30_000) { repository.api.getChatThreadMessages("thread-1", "", "", "false") } } }
            assertTrue(failure.toString(), failure.exceptionOrNull() is SocketTimeoutException)
        }
    }
}
