package app.ui

import android.os.SystemClock
import android.view.View

/** A click listener that passes a click on only when the last one it passed on is at least a second old. */
class SafeClickListener(
    private val onSafeClick: (View) -> Any?
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < INTERVAL_MS) return
        lastClickTime = now
        onSafeClick(v)
    }

    private companion object {
        const val INTERVAL_MS = 1000L
    }
}
