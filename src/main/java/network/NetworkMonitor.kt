/*
 * Keeps a StateFlow of whether a default network exists, first set from the current state and then
 * updated by a registered callback.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the device's default network once [startMonitoring] is called: [isOnline] tells whether there is one.
 */
class NetworkMonitor(private val context: Context) {

    private val online = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = online

    private var callback: ConnectivityManager.NetworkCallback? = null

    @Synchronized
    fun startMonitoring() {
        // Only the first call registers; later calls return at once, and @Synchronized stops two
        // threads from both registering.
        if (callback != null) return
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return
        online.value = connectivityManager.activeNetwork != null
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                online.value = true
            }

            override fun onLost(network: Network) {
                // Losing one network need not mean going offline: the flag stays true if another
                // network is already the active one.
                online.value = connectivityManager.activeNetwork != null
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }
}
