package app.ui

/** These density-independent pixels in screen pixels ([dpToPx] as an extension). */
val Int.dpToPx: Int
    get() = dpToPx(this)
