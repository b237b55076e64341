/*
 * Lifecycle Observer that hands each share action event to ShareIntentLauncher, which opens the
 * share chooser.
 */
package app.seller.menu

import androidx.lifecycle.Observer
import app.state5.SellerShareActionEvent

internal class ShareObserver(private val launcher: ShareIntentLauncher) : Observer<SellerShareActionEvent> {
  override fun onChanged(shareAction: SellerShareActionEvent) {
    launcher.invoke(shareAction)
  }
}
