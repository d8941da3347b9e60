package app.session2

/**
 * A session request that a [app.network.result.Request] carries.
 */
interface SessionRequest
