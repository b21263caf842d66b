package haptics

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * Vibration effects of the app's haptic feedback.
 */
object VibrationPatterns {
    /** A short 10 ms tick when a pager moves to another page. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun pageChange(): VibrationEffect = VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE)
}
