package manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * The application's build identity (its SKU, school client id and parent organization id) and its connection
 * monitor. [verifyFirstLoginAt] is a check: the app starts only with a well-formed SKU.
 */
class ManagerFunctions {

    private var sku: String? = null

    @Volatile
    var isConnected: Boolean = false
        private set

    private var connectionCallback: ConnectivityManager.NetworkCallback? = null

    /** Checks [sku] and makes it the application's SKU; throws for a malformed one. */
    fun verifyFirstLoginAt(sku: String) {
        check(SKU_PATTERN.matches(sku)) { "Invalid application SKU: $sku" }
        this.sku = sku
    }

    /** The application's SKU, or [default] before [verifyFirstLoginAt]. */
    fun getSku(default: String): String = sku ?: default

    fun getSchoolClientId(): Int = DEFAULT_SCHOOL_CLIENT_ID

    fun getParentOrgId(): Int = DEFAULT_PARENT_ORG_ID

    /** Follows the default network, keeping [isConnected] up to date; does nothing when already started. */
    fun startConnectionMonitor(context: Context) {
        if (connectionCallback != null) return
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isConnected = true
            }

            override fun onLost(network: Network) {
                isConnected = false
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        connectionCallback = callback
    }

    companion object {
        private val SKU_PATTERN = Regex("[0-9]{4}[A-Z]{2}")
        const val DEFAULT_SCHOOL_CLIENT_ID = 49
        const val DEFAULT_PARENT_ORG_ID = 966
    }
}
