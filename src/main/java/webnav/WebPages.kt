package webnav

import androidx.fragment.app.Fragment
import app.module3.ApiRegistry
import links.UrlOpener
import webmode.InAppBrowserMode

/**
 * Opens [url] from this fragment in the in-app browser: the platform's [UrlOpener] without an
 * external intent.
 */
fun Fragment.openWebPage(url: String, mode: InAppBrowserMode) {
    ApiRegistry.getPlatformApi(UrlOpener::class.java).openUrl(requireContext(), url, false)
}
