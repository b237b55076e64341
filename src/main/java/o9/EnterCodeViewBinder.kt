/*
 * Click handler for the change-number view. It logs a "change" view event whose parameters are the
 * navigation arguments, then navigates up from the enter-code fragment.
 */
package o9

import analytics.pageview.PageTracker
import android.view.View
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.signup.riskengine.RiskBasedSignUpEnterCodeFragment
import androidx.navigation.fragment.NavHostFragment

internal class EnterCodeViewBinder(private val fragment: RiskBasedSignUpEnterCodeFragment) : (View) -> Unit {
  override fun invoke(view: View) {
  val pageTracker = ApiRegistry.getPlatformApi(PageTracker::class.java)
  val changeNumber = ChangeNumberListener(fragment)
  pageTracker.trackViewEvent(view, "change", changeNumber)
  // Tracking runs first so the event is recorded before the screen is left.
  NavHostFragment.findNavController(fragment).navigateUp()
  }
}
