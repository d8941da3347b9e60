/*
 * Tracks whether the app process is in the background. ON_START clears the flag, ON_STOP sets it,
 * and other code reads isStopped to check the current state.
 */
package com.branelor.app.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : LifecycleEventObserver {

    var isStopped = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Any other event keeps the previous value, so only start and stop change the flag.
        isStopped = when (event) {
            ON_START -> false
            ON_STOP -> true
            else -> isStopped
        }
    }
}
