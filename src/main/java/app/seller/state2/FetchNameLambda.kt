/*
 * Reads a redirect token from a launch URI and stores it in a caller-shared reference only when it
 * is non-empty. It then posts a launch-URL event with whatever the reference holds and ends
 * loading.
 */
package app.seller.state2

import android.net.Uri
import app.module3.ApiRegistry
import app.seller.auth.SellerSessionStore
import app.state5.SellerLaunchUrlEvent
import kotlin.jvm.internal.Ref

class FetchNameLambda(
    private val uri: Uri,
    private val nameRef: Ref.ObjectRef<String>,
    private val viewModel: SellerBaseViewModel
) {

    suspend fun run() {
        val sessionStore = ApiRegistry.get(SellerSessionStore::class.java)
        val str = sessionStore.parseRedirectToken(uri)
        if (str.length > 0) {
            nameRef.element = str
        }
        viewModel.deepLinkEvents.postValue(SellerLaunchUrlEvent(nameRef.element))
        viewModel.onLoading(false)
    }
}
