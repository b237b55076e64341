package app.linkout.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.module3.ApiRegistry
import com.miroro.glass.auth.ui.linkout.LinkOutFragment
import glass.platform.link.routing.api.LinkRoutingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory

/**
 * The state of a link-out web page: the URL it opened with, whether that URL (or the redirect it
 * started) has loaded, and the finish event that closes the screen.
 */
class LinkOutViewModel : androidx.lifecycle.ViewModel() {

    /** The URL the screen opened with. */
    var url: String? = null

    val mUrl: String?
        get() = url

    /** A live-shopping page (see [LinkOutFragment.isLiveUrl]). */
    val isLive: Boolean
        get() = url?.let { LinkOutFragment.isLiveUrl(it) } == true

    var mUrlLoaded: Boolean = false
    var mRedirectUrlLoaded: Boolean = false

    /** Set to true when the page flow has ended and the screen should close. */
    val mFinishEvent = MutableLiveData<Boolean>()

    val closeEvent: LiveData<Boolean> by lazy { EventLiveDataFactory.createEventLiveData(mFinishEvent) }

    /** The path that, once the redirect has loaded, means the flow came back to where it started. */
    fun getPackageService(): String? = url?.let { Uri.parse(it).path }

    /** A live page handles back itself (its own back button and key listener). */
    fun shouldHandleBackPress(): Boolean = isLive

    /**
     * Hands the passkey page of the link-out's site to the app's link routing, which opens the
     * passkey screen (registering at once when [autoRegister]). It runs outside this view model's
     * life, since the link-out screen closes as the passkey screen opens.
     */
    fun addPasskey(context: Context, autoRegister: Boolean) {
        val base = Uri.parse(url ?: return)
        val passkeyUri = Uri.Builder()
            .scheme(base.scheme)
            .authority(base.authority)
            .path("account/passkeys")
            .appendQueryParameter("onloadregister", autoRegister.toString())
            .build()
        CoroutineScope(Dispatchers.Main).launch {
            ApiRegistry.get(LinkRoutingApi::class.java).routeLink(context, passkeyUri, null)
        }
    }
}
