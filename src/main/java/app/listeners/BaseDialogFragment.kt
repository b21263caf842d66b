package app.listeners

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's dialogs: each one opens as a bottom sheet.
 */
open class BaseDialogFragment : BottomSheetDialogFragment()
