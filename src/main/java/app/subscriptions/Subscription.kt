/*
 * Pairs an on/off flag with a map of named boolean settings.
 */
package app.subscriptions

data class Subscription(val isEnabled: Boolean, val settings: Map<String, Boolean>)
