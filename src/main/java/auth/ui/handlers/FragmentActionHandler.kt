package auth.ui.handlers

import android.view.View
import com.miroro.glass.auth.ui.AuthBaseFragment

/**
 * The back button of an auth sheet's toolbar: the fragment reports going back from its sub-flow.
 */
class FragmentActionHandler(
    private val fragment: AuthBaseFragment,
    private val flowSubType: String?,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onBackNavigate(flowSubType)
    }
}
