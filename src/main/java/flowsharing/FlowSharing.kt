package flowsharing

import kotlinx.coroutines.flow.SharingStarted
import sharing.SharingDefaults

/** How the menus' state flows are shared: the view models' one rule (SharingDefaults), under the name the menus use. */
object FlowSharing {
    val sharingStarted: SharingStarted = SharingDefaults.started
}
