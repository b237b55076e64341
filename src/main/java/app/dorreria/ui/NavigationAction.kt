package app.dorreria.ui

import android.view.View
import com.miroro.glass.auth.ui.dorreria.DorreRiaBottomSheetFragment

/**
 * The verification sheet's navigation hook, run when its back arrow is tapped before the sheet
 * navigates up (or closes when nothing is left to pop): records the "back" analytics event.
 * [kind] is the form of the hook; the sheet sets form 0, the only one it has.
 */
internal class NavigationAction(
    private val fragment: DorreRiaBottomSheetFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.trackBackAction("back")
        }
    }
}
