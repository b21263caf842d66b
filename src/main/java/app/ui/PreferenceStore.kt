package app.ui

import android.content.SharedPreferences

/**
 * The app's settings ("SettingsApp"), opened by MainActivity before anything reads them, and the
 * values the screens share while the app runs.
 */
object PreferenceStore {
    /**
     * Reading this before MainActivity assigns it throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var preferences: SharedPreferences

    /** Folder of the collection set as wallpaper ("Path"); "" when none. */
    @JvmField
    var path: String? = ""

    /** The "Vibrator" setting, read at start. */
    @JvmField
    var vibrator: Boolean = false
}
