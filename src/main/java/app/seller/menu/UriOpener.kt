/*
 * Parses the event's url and opens it through the platform UrlOpener, then sets menu_exit_up as
 * the enter animation with no exit animation. Without a fragment context nothing happens; without
 * an activity the url still opens but no animation is set.
 */
package app.seller.menu

import android.net.Uri
import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import app.navigation6.Navigator
import app.state5.SellerLaunchUrlEvent
import links.UrlOpener

internal class UriOpener(private val navigator: Navigator,
    private val fragment: Fragment
) : (SellerLaunchUrlEvent) -> Unit {
    override fun invoke(event: SellerLaunchUrlEvent) {
        val uri = Uri.parse(event.url)
        fragment.context?.also {
            ApiRegistry.getPlatformApi(UrlOpener::class.java)
                    .openUri(it, uri, false)
            fragment.activity?.overridePendingTransition(R.anim.menu_exit_up, 0)
        }
    }
}
