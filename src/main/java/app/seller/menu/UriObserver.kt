/*
 * Lifecycle Observer that forwards each launch url event to UriOpener, which opens the url.
 */
package app.seller.menu

import androidx.lifecycle.Observer
import app.state5.SellerLaunchUrlEvent

internal class UriObserver(private val opener: UriOpener) : Observer<SellerLaunchUrlEvent> {
  override fun onChanged(launchUrl: SellerLaunchUrlEvent) {
    opener.invoke(launchUrl)
  }
}
