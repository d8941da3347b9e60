package flowsharing

import kotlinx.coroutines.flow.SharingStarted

/** How the menus' state flows are shared: while the screen collects them, kept 5 s over a configuration change. */
object FlowSharing {
    val sharingStarted: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
