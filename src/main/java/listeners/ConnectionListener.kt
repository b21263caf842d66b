package listeners

/**
 * Hears whether the device has a usable (Wi-Fi or cellular) connection.
 */
interface ConnectionListener {
    /**
     * true means connected. NetworkMonitor passes on only changes.
     */
    fun onConnectionChanged(value: Boolean)
}
