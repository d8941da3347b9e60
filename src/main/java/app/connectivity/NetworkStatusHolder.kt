package app.connectivity

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a process-wide boolean state flow that starts out as `false`.
 */
class NetworkStatusHolder(val app: Application) : NetworkStatus {

    val online: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
