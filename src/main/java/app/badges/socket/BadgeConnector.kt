package app.badges.socket

import app.auth.session.AuthRepository
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * The GraphQL client of the badges service ([url], AppSync): the user's badges query and the reset mutation go
 * over HTTP through the badges OkHttp client, whose interceptor signs each request with the user's token.
 */
class BadgeConnector(
    val url: String,
    private val okHttpClient: OkHttpClient,
    val authRepository: AuthRepository
) {

    private val client: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(url)
            .okHttpClient(okHttpClient)
            .build()
    }

    fun apolloClient(): ApolloClient = client
}
