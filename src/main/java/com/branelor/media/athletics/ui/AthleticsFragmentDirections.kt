package com.branelor.media.athletics.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.branelor.ruralvista.R

/** The actions from the athletics screen. */
class AthleticsFragmentDirections private constructor() {
    companion object {
        /** To the sports filter. */
        fun toFilterATHL(): NavDirections = ActionOnlyNavDirections(R.id.to_filter_ATHL)
    }
}
