/*
 * When invoked, reads the heart view's viewController property and discards the value.
 */
package app.design.glue

import glass.platform.design.components.WcpHeartView

internal class HeartViewControllerAction(
  private val view: WcpHeartView,
) : Function0<Unit> {
  override fun invoke() {
    view.viewController
  }
}
