package app.ui

/**
 * A class entry keyed by its class id, with the name it is shown by.
 */
abstract class TextBindingAdapter {
    abstract val classId: String
    abstract val displayName: String?
}
