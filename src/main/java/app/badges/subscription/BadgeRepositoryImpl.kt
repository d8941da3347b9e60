package app.badges.subscription

import app.attachments2.AttachmentsHelper
import app.auth.session.AuthRepository
import app.badges.AssignmentBadge
import app.badges.socket.BadgesWebSocketFactory
import app.message.SocketSession
import app.badges.socket.BadgeConnector
import com.apollographql.apollo3.exception.ApolloException
import com.branelor.badges.remote.models.SubscriptionInit
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.net.URL
import java.util.UUID

class BadgeRepositoryImpl(
    clientNumber: Int,
    private val connector: BadgeConnector,
    private val webSocketFactory: BadgesWebSocketFactory,
    private val authRepository: AuthRepository,
    private val mapper: AttachmentsHelper,
    badgesURL: String
) : BadgeRepository {

    private val clientId: String = "urn:branelor:global:sso:client:$clientNumber"

    var socket: SocketSession? = null
    var subscriptionId: UUID? = null

    private val _badges = MutableStateFlow<List<AssignmentBadge>>(emptyList())
    override val badges = _badges.asStateFlow()

    private val _lastBadge = MutableStateFlow<AssignmentBadge?>(null)
    override val lastBadge = _lastBadge.asStateFlow()

    // A reset (sendMutation) waits while the badges are queried: the query's older counts don't overwrite its answer
    private val querying = Mutex()

    private suspend fun queryUserBadges() = connector.apolloClient().query(
        GetUserBadgesQuery(authRepository.userInfoState.value.userId, clientId)
    ).execute()

    override suspend fun subscribeToSocket(scope: CoroutineScope) {
        // Query the initial value of the badges.
        querying.lock()
        try {
            val userBadges: List<AssignmentBadge>? = queryUserBadges().data
                ?.let { mapper.parseBadges(it.getUserBadges?.badges) }
            _badges.value = userBadges ?: emptyList()
        } catch (e: ApolloException) {
            // No data for the badges: fall back to an empty list.
            _badges.value = emptyList()
        } finally {
            querying.unlock()
        }

        try {
            // Open the socket connection.
            socket = webSocketFactory.createSocket(scope)

            // Convert to JSON Format.
            val connectionInit: String = Gson()
                .toJson(SubscriptionInit())
            // Drop escaped line breaks and turn the escaped "\\u003d" back into "=".
            val connectionInitFiltered: String = connectionInit
                .replace("\\\\n", "")
                .replace("\\\\u003d", "=")

            // Send the connection init message.
            socket?.send(connectionInitFiltered)

            // Generate the id of this subscription.
            subscriptionId = UUID.randomUUID()
            // Subscribe to the socket.
            socket?.send(
                mapper.buildSubscriptionRequest(
                    clientId = clientId,
                    userId = authRepository.userInfoState.value.userId,
                    token = authRepository.getUserToken() ?: "",
                    host = URL(webSocketFactory.url ?: "").host ?: "",
                    id = subscriptionId
                        ?: throw UninitializedPropertyAccessException("lateinit property subscriptionId has not been initialized")
                )
            )
            socket?.receiveUpdates()
                ?.consumeEach {
                    if (it.exception != null) {
                        // The update carries an error.
                        Timber.d("Error Occurred", it.exception)
                        return@consumeEach
                    }

                    // We get a string from the socket as json.
                    it.message?.body?.let { json ->
                        try {
                            // We parse the json received from the socket.
                            val item: AssignmentBadge? = json.let(mapper::parseSubscriptionBadge)
                            _lastBadge.value = item

                            _badges.value = _badges.value.map { badge ->
                                if (item != null && item.type == badge.type && item.classId == badge.classId) {
                                    item
                                } else {
                                    badge
                                }
                            }
                        } catch (e: Exception) {
                            Timber.d(e.message.toString())
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d("Error Occurred", e)
        }
    }

    override suspend fun sendMutation(classId: String, badgeType: String) = querying.withLock { connector
        .apolloClient()
        .mutation(ResetBadgeCountMutation(
            authRepository.userInfoState.value.userId,
            clientId,
            classId,
            badgeType
        ))
        .execute()
        // its answer holds the user's counts: a reset the socket didn't tell (not listening yet) still shows
        .also { answer -> answer.data?.resetBadgeCount?.let { _badges.value = mapper.parseBadges(it.badges) } } }
}
