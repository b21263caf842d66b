package com.ralvovel.walltime.entities.settings

/**
 * Subscription banner at the top of the settings list, shown only without a subscription.
 */
class SettingsBannerEntity : SettingsItem {
    /**
     * 4 is the banner's view type and must stay distinct from 0 and 1.
     */
    override fun viewType() = 4
}
