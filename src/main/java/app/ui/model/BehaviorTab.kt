/*
 * Pairs a tab's string resource title with the fragment it shows.
 */
package app.ui.model

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

data class BehaviorTab(
    @StringRes val title: Int,
    val content: Fragment
)
