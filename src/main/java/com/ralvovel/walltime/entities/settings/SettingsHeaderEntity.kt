package com.ralvovel.walltime.entities.settings

/**
 * Section header of the settings list; title is a string resource.
 */
data class SettingsHeaderEntity(val title: Int) : SettingsItem {
    /**
     * 0 is the header's view type in the settings list.
     */
    override fun viewType() = 0
}
