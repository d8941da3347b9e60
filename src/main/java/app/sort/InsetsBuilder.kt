package app.sort

import android.view.WindowInsets

/** Starts the window insets a view hands on after it has taken some of them. */
object InsetsBuilder {

    @JvmStatic
    fun newBuilder(): WindowInsets.Builder = WindowInsets.Builder()
}
