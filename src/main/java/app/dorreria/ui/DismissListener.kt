package app.dorreria.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.auth3.ActionType
import app.auth3.Outcome
import app.bottomsheet.BottomSheetUtils
import com.miroro.glass.auth.ui.dorreria.DorreRiaActivity
import com.miroro.glass.auth.ui.dorreria.DorreRiaBottomSheetFragment
import com.miroro.glass.auth.ui.mellero.MelleRoBottomSheetFragment
import glass.platform.auth2.api.IapVerificationState

/**
 * Close button of the auth flows' bottom sheets, one listener for two sheets chosen by [kind]:
 * 0 is the verification sheet ([DorreRiaBottomSheetFragment]), which records the "close" analytics
 * event and the CLOSE verification action, as the full-screen flow's [CloseAction] does, then
 * dismisses itself; any other kind is the OTP sheet ([MelleRoBottomSheetFragment]), which is
 * dismissed and tells its caller the flow was closed. The fragment must match the kind or the
 * cast fails.
 */
internal class DismissListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(fragment as DorreRiaBottomSheetFragment) {
                trackBackAction("close")
                DorreRiaActivity.logVerificationAction(IapVerificationState.UserAction.Kind.CLOSE)
                dismissSheet()
            }
            else -> with(fragment as MelleRoBottomSheetFragment) {
                BottomSheetUtils.dismissBottomSheet(this)
                sendAction(Outcome.Cancelled(ActionType.CLOSE))
            }
        }
    }
}
