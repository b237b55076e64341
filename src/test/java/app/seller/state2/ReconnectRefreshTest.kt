package app.seller.state2

import android.net.ConnectivityManager
import app.login.SignedInApp
import app.login.SignedInApp.Companion.rights
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.payments.ui.paymentDetails.view.SellerPaymentDetailsFragment
import networkdefaults.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in seller is on the payments screen when the device's network comes up: the screen reloads its periods and the seller stays signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ReconnectRefreshTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theScreenReloadsWhenTheNetworkComesUp() {
        val seller = SignedInApp(local, rights("payments", "read", "update"))
        seller.start("sellercenter://seller/payments") { request ->
            when {
                request.path!!.contains("settlementPeriods") -> """{"payload":{"response":[
                    {"settleDate":"2026-12-10","payPeriodFromDate":"2026-12-01","payPeriodToDate":"2026-12-07","payCycleStatus":"OPEN_CYCLE"}]}}"""
                request.path!!.contains("settlementDetails") -> """{"payload":{"response":{"accountSummary":{"openingBalance":120.5,"settleCycle":"C-49"}}}}"""
                else -> null
            }
        }
        seller.shown(SellerPaymentDetailsFragment::class.java)
        seller.settle()
        fun loads() = seller.requests.count { it.path!!.contains("settlementPeriods") }
        val before = loads()

        // The device's network comes up: the system tells the app's network callbacks of it.
        AppStart.goOnline()
        val connectivity = seller.activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }

        assertTrue(AppStart.idleUntil(10_000) { loads() > before })
        seller.settle()
        assertTrue(seller.requests.none { it.path!!.contains("/logout") })
        assertTrue(seller.signedIn)
    }
}
