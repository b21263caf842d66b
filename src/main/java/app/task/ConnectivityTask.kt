package app.task

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import network.NetworkMonitor
import work.TaskPayload

/**
 * Runnable that carries either a task payload or a network monitor; kind selects which one payload
 * must be, and a wrong cast throws ClassCastException.
 */
class ConnectivityTask(
    val kind: Int,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> TaskLauncher.launch((payload as TaskPayload).task)
            else -> {
                val monitor = payload as NetworkMonitor

                val capabilities =
                    (monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .let { manager ->
                            manager.getNetworkCapabilities(manager.activeNetwork)
                        }

                // Reports true only when the active network has Wi-Fi or cellular transport; no
                // active network gives null capabilities and reports false.
                monitor.listener.update(
                    capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                )
            }
        }
    }
}
