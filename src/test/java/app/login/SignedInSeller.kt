package app.login

import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.MockWebServer

/** Signs a seller in through the app's sign-in, for tests of what a signed-in seller does. */
object SignedInSeller {
    /** The sign-in service's answer for a seller of one US account, partner 10001 ([account]: more of its fields). */
    fun validated(permissions: String = "[]", account: String = "") = jsonAnswer(
        """{"auth":"TOKEN-1","signature":"SIG-1","refreshAuthKey":"REFRESH-1","loginId":"ann@shop.example",
            "principalId":"P-9","market":"US","permissions":$permissions,
            "martAccounts":[{"orgId":"ORG-1","displayName":"Ann's Kettles","partnerId":"10001","market":"US"$account}]}""")

    /**
     * Runs [block] off the main thread while the main looper runs what the app's background work
     * hands to it (a module's first start), as on a device; returns its result.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        AppStart.idleUntil(10_000) { result.isCompleted }
        return result.getCompleted()
    }

    /** Signs in with the [validated] answer that [server] has queued next; returns once the session is stored. */
    fun signIn(server: MockWebServer) {
        await { SessionLogin("code-1", CalviTraVerifierViewModel()).login() }
        server.takeRequest()
        val deadline = System.currentTimeMillis() + 5_000
        while (await { CalviTraRepository().loadSessionInfo() } == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // The app's start restores a stored session (CalviTraModule.attach) while the sign-in runs; a
        // restore that read no session yet marks the seller signed out after the sign-in. Restoring
        // once more, now that the session is stored, leaves the seller signed in, as a restart would.
        ApiRegistry.requireApi(CalviTraService::class.java).refreshSession()
        AppStart.idleUntil(5_000) { ApiRegistry.getPlatformApi(ScreenViewModel::class.java).currentItem is LoginState.LoggedIn }
    }
}
