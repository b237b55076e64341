/*
 * When any fragment stops, calls finishTracking on it if it implements PerformanceTracking, and
 * ignores every other fragment.
 */
package glass.platform.performance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class PagePerformanceFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

  override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
    super.onFragmentStopped(fm, f)
    val tracker = f as? PerformanceTracking ?: return
    tracker.finishTracking()
  }
}
