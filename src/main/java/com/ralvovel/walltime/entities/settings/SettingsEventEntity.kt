package com.ralvovel.walltime.entities.settings

/**
 * Tappable settings row; title and the optional subtitle are string resources, and the title also
 * tells SettingsMenuClickListener which page to open.
 */
data class SettingsEventEntity(val title: Int, val subtitle: Int?) : SettingsItem {
    /**
     * 1 is the event row's view type in the settings list.
     */
    override fun viewType() = 1
}
