package app.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import network.NetworkMonitor

/**
 * Runnable that carries a network monitor and reports its connection state to the monitor's
 * listener; a payload of another type throws ClassCastException.
 */
class ConnectivityTask(
    val kind: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val monitor = payload as NetworkMonitor

                val capabilities =
                    (monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .let { manager ->
                            manager.getNetworkCapabilities(manager.activeNetwork)
                        }

                // Reports true only when the active network has Wi-Fi or cellular transport; no
                // active network gives null capabilities and reports false.
                monitor.listener.onConnectionChanged(
                    capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                )
            }
        }
    }
}
