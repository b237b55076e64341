package glass.platform.android.components.container

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The older bottom sheet host, without the config-driven toolbar of [BaseBottomSheetDialogFragment2].
 * Callers only tell it apart from other fragments: a page inside it keeps its title to itself, and
 * snackbars are not anchored inside it.
 */
@Deprecated("Use BaseBottomSheetDialogFragment2")
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
