package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.task.ConnectivityTask
import listeners.ConnectionListener

/**
 * Watches the default network while registered and tells the listener the connection state once
 * at registration and then each time it changes (checked by ConnectivityTask, on the main thread).
 */
class NetworkMonitor(val context: Context, target: ConnectionListener) {

    /** Passes a state on only when it differs from the last one passed on. */
    val listener: ConnectionListener = object : ConnectionListener {
        // Null before the first report, so the first state always gets through.
        private var last: Boolean? = null

        override fun onConnectionChanged(value: Boolean) {
            if (value != last) {
                last = value
                target.onConnectionChanged(value)
            }
        }
    }

    /**
     * The main looper, so ConnectivityTask and the listener run on the main thread rather than on
     * the thread that delivers network callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Each event posts a full recheck instead of trusting this network, since losing one
            // network may leave another usable.
            handler.post(ConnectivityTask(1, this@NetworkMonitor))
        }

        override fun onLost(network: Network) {
            handler.post(ConnectivityTask(1, this@NetworkMonitor))
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            handler.post(ConnectivityTask(1, this@NetworkMonitor))
        }
    }

    private fun manager(): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun registerNetwork() {
        // Registering twice without unregistering throws.
        manager().registerDefaultNetworkCallback(callback)
        // Posted as well, so the current state is reported without waiting for a callback.
        handler.post(ConnectivityTask(1, this))
    }

    fun unregisterNetwork() {
        // Pending checks are dropped first so none runs after this. Calling it without a prior
        // register throws.
        handler.removeCallbacksAndMessages(null)
        manager().unregisterNetworkCallback(callback)
    }
}
