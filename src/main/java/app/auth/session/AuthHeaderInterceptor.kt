package app.auth.session

/**
 * The graph's name for the interceptor that puts the session's bearer token on requests (SwitchingProvider2 builds it
 * from the rooms url and hands it to the clients and to [AuthRepository]): it is [AuthTokenInterceptor].
 */
typealias AuthHeaderInterceptor = AuthTokenInterceptor
