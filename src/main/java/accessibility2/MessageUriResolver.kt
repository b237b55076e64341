/*
 * Turns an optional URI string into a navigation entry from the seller message repository's
 * filtered messages. A non-null string is parsed and mapped to a deep link; null is passed
 * straight to getFilteredMessages.
 */
package accessibility2

import android.net.Uri
import app.incident.links.UriIncidentLinkParams
import app.messages.SellerMessageRepository
import app.module3.ApiRegistry
import app.startup4.NavigationEntry
import deeplink.DeepLinkMapper

object MessageUriResolver : (String?) -> NavigationEntry {

    override fun invoke(uri: String?) =
        ApiRegistry.requireApi(SellerMessageRepository::class.java)
            .getFilteredMessages(uri?.let {
                DeepLinkMapper.map(UriIncidentLinkParams(Uri.parse(it)))
            })
}
