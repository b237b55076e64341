package app.login

import android.view.View
import app.auth.CalviTraRepository
import app.auth3.LoginState
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import home.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** Signs a seller in through the app's sign-in, for tests of what a signed-in seller does. */
object SignedInSeller {
    /**
     * The sign-in service's answer for a seller of one US account, partner 10001 ([account]: more of
     * its fields; [internal]: an associate).
     */
    fun validated(permissions: String = "[]", account: String = "", internal: Boolean = false) = jsonAnswer(
        """{"auth":"TOKEN-1","signature":"SIG-1","refreshAuthKey":"REFRESH-1","loginId":"ann@shop.example",
            "principalId":"P-9","market":"US","isInternal":$internal,"permissions":$permissions,
            "martAccounts":[{"orgId":"ORG-1","displayName":"Ann's Kettles","partnerId":"10001","market":"US"$account}]}""")

    /**
     * Runs [block] off the main thread while the main looper runs what the app's background work
     * hands to it (a module's first start), as on a device; returns its result.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        AppStart.idleUntil(30_000) { result.isCompleted }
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

    /**
     * From now on [server] answers each request with the body of the first of [answers] whose key its
     * path or GraphQL operation name contains, and any other with empty data.
     */
    fun answer(server: MockWebServer, vararg answers: Pair<String, String>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val name = "${request.path} ${request.getHeader("X-APOLLO-OPERATION-NAME")}"
                return jsonAnswer(answers.firstOrNull { name.contains(it.first) }?.second ?: """{"data":{}}""")
            }
        }
    }

    /** The role permissions (rest/user/permissions) that let the seller read and edit their profile. */
    const val PROFILE_ACCESS = """[{"resource":"myProfile","policies":[{"market":"US","action":["read","update"]}]}]"""

    /**
     * Starts the signed-in app and opens the account page as the seller does, from the menu tab's
     * Account row; returns the screen once the page shows its rows.
     */
    fun openAccountPage(): AppStart.Screen {
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity
        activity.findViewById<View>(R.id.action_menu)!!.performClick()
        val account = StringsHelper.getString(R.string.account)
        AppStart.idleUntil(5_000) { account in AppStart.shownTexts(activity) }
        AppStart.tap(activity, account)
        val settings = StringsHelper.getString(R.string.accountSettingsItemText)
        AppStart.idleUntil(5_000) { settings in AppStart.shownTexts(activity) }
        return AppStart.Screen(activity, emptyList(), AppStart.shownTexts(activity))
    }
}
