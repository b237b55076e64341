/*
 * Handles up clicks on a nav-synced sheet toolbar: it runs the sheet's extra listener, hides the
 * keyboard and navigates up, closing the sheet when nothing is left to pop.
 */
package glass.platform.android.components.container

import android.view.View
import androidx.navigation.NavController
import viewutil.KeyboardHelper

internal class NavigationClickListener(
    private val navController: NavController,
    private val fragment: BaseBottomSheetDialogFragment2
) : View.OnClickListener {
    override fun onClick(it: View) {
        fragment.navigationListener?.onClick(it)
        KeyboardHelper.hideKeyboard(it)
        if (!navController.navigateUp()) {
            fragment.closeListener.onClick(it)
        }
    }
}
