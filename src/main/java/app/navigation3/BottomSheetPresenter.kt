/*
 * Opens a bottom sheet dialog around a content fragment built from the config's factory, and
 * refuses to do so off the main thread.
 */
package app.navigation3

import android.os.Looper
import androidx.fragment.app.FragmentManager
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import app.navigation6.SingleFragmentNavigator

class BottomSheetPresenter() : SingleFragmentNavigator {

    override fun showSingleFragment(
        fm: FragmentManager,
        sheetFragmentConfig: BottomSheetConfig.SingleFragmentConfig
    ) {
        // Throws IllegalStateException when called from any other thread.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Must show bottom sheet on the main thread!"
        }

        val contentFragment = sheetFragmentConfig.nestedFragment?.invoke()
        // The factory runs once here and is cleared before the config goes into the sheet; a null
        // factory gives null content.
        sheetFragmentConfig.nestedFragment = null
        val sheetFragment = BaseBottomSheetDialogFragment2.newInstance(
            contentFragment,
            sheetFragmentConfig
        )
        sheetFragment.show(fm, sheetFragmentConfig.fragmentTag)
    }
}
