package com.ralvovel.walltime.entities.settings

/**
 * A row of the settings list; viewType() picks its layout: 0 header, 1 event row, 4 subscription
 * banner.
 */
interface SettingsItem {
    /**
     * Each implementation returns a fixed constant, and no two row kinds may share one.
     */
    fun viewType(): Int
}
