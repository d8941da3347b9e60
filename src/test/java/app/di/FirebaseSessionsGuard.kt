package app.di

/**
 * Firebase Sessions (started with the app) sends its lifecycle messages to a service that Robolectric connects
 * without a messenger: the send fails with a NullPointerException on a Firebase background thread, and Crashlytics'
 * handler then ends the test JVM. [install] lets that one failure pass and hands every other one to Crashlytics.
 */
object FirebaseSessionsGuard {
    fun install() {
        val crashlytics = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val sessionsSend = error is NullPointerException && thread.name.startsWith("Firebase Background Thread") &&
                error.stackTrace.any { it.className.startsWith("com.google.firebase.sessions.SessionLifecycleClient") }
            if (!sessionsSend) crashlytics?.uncaughtException(thread, error)
        }
    }
}
