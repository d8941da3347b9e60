package analytics

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * The app's analytics entry point: [init] turns event logging on once Firebase is set up (the application does this in
 * onCreate), and [tracker] sends named events with their properties to Firebase Analytics.
 */
class Analytics @Inject constructor() {

    val tracker = Tracker()

    fun init() {
        enabled = true
    }

    class Tracker {
        fun logEvent(name: String, properties: Map<String, Any?>) {
            if (!enabled) return
            val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
            FirebaseAnalytics.getInstance(app.applicationContext).logEvent(name, toBundle(properties))
        }

        private fun toBundle(properties: Map<String, Any?>) = Bundle().apply {
            for ((key, value) in properties) {
                when (value) {
                    null -> Unit
                    is Int -> putLong(key, value.toLong())
                    is Long -> putLong(key, value)
                    is Double -> putDouble(key, value)
                    is Float -> putDouble(key, value.toDouble())
                    else -> putString(key, value.toString())
                }
            }
        }
    }

    companion object {
        // Set once by the application; every instance (also those made outside injection) follows it
        @Volatile
        var enabled = false
    }
}
