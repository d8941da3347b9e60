/*
 * Identifies a thread within a class, with an optional display name.
 */
package app.main.flow

import app.ui.TextBindingAdapter

class ClassThreadKey(override val classId: String, val threadId: String, override val displayName: String?) :
    TextBindingAdapter()
