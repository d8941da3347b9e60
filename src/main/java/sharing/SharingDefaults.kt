package sharing

import kotlinx.coroutines.flow.SharingStarted

/** How the view models share their state flows: while a screen collects them, kept 5 s over a configuration change. */
object SharingDefaults {
    val started: SharingStarted = SharingStarted.WhileSubscribed(5_000)
}
