/*
 * Invoking it passes storeStatusView to holder.onViewClick, so a no-argument callback can trigger
 * that view's click.
 */
package app.ui

import com.miroro.glass.ui.product.tile.section.StoreStatusSectionView

class StoreStatusInvokeLambda(val holder: ViewClickHolderH, val storeStatusView: StoreStatusSectionView) : () -> Unit {
  override fun invoke(): Unit {
    holder.onViewClick(storeStatusView)
  }
}
