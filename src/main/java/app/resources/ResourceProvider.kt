package app.resources

import android.content.Context

/**
 * Gives code outside the UI the app's [context] for its resources (strings such as the combined feed's name).
 */
class ResourceProvider(val context: Context)
