/*
 * Sets a sheet toolbar's title to each destination's label, then passes the change to the sheet,
 * which shows or hides the up arrow.
 */
package glass.platform.android.components.container

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar

internal class NavigationTitleListener(
    private val toolbar: BaseSheetToolbar,
    private val fragment: BaseBottomSheetDialogFragment2
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        toolbar.setTitle(destination.label)
        fragment.onDestinationChanged(controller, destination, arguments)
    }
}
