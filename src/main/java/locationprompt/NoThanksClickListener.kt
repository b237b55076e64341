package locationprompt

import android.view.View
import com.miroro.glass.elritia.views.location.LocationPermissionRequestFragment

/**
 * The "no thanks" button of the location permission prompt: closes the sheet that holds the
 * prompt without asking for the permission.
 */
class NoThanksClickListener(private val fragment: LocationPermissionRequestFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findBottomSheetAncestor()?.dismiss()
    }
}
