/*
 * Pairs a service name and a channel with an enabled flag, compared by value.
 */
package app.feed

data class NotificationService(val service: String, val channel: String, val enabled: Boolean)
