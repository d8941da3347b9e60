package app.di

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire's listener for every test JVM (pom.xml): Android gives each process a default uncaught-exception handler,
 * to which Crashlytics hands a crash on; a plain JVM has none, and Crashlytics then calls System.exit, which ends the
 * whole test run (Firebase Sessions fails that way on a Firebase background thread under Robolectric, where its
 * service has no messenger). This one stands in for the platform's: it prints the failure and the run goes on.
 */
class PlatformCrashHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error") }
    }
}
