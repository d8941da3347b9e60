/*
 * Gives the thread info screen's only action, to the ward selector. It carries no arguments, and
 * the class cannot be instantiated.
 */
package com.branelor.chat.ui.threadinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

class ThreadInfoFragmentDirections private constructor() {
    companion object {
        fun threadInfoFragmentToWardSelectorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_threadInfoFragment_to_wardSelectorFragment)
    }
}
