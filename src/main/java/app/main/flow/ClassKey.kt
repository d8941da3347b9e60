/*
 * Pairs a class id with an optional display name for text binding.
 */
package app.main.flow

import app.ui.TextBindingAdapter

class ClassKey(override val classId: String, override val displayName: String?) : TextBindingAdapter()
