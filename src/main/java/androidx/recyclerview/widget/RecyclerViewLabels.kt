package androidx.recyclerview.widget

/** RecyclerView's own label of itself for error messages (its package-private `exceptionLabel`). */
fun RecyclerView.exceptionLabelText(): String = exceptionLabel()
