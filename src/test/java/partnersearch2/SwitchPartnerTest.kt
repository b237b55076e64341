package partnersearch2

import android.os.Looper
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.seller.auth.CalviTraService
import com.miroro.android.seller.AppStart
import com.miroro.glass.seller.auth.api.model.SellerStatus
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import partnersearch.PartnerSearchState

/** Switching partner: a search lists partners, picking one asks the server to switch, and the session takes its account. */
@RunWith(RobolectricTestRunner::class)
class SwitchPartnerTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun pickingAPartnerSwitchesTheSession() {
        local.start(SignedInSeller.validated(), jsonAnswer(
            """[{"name":"bob","displayName":"Bob's Pans","id":"20002","accountStatus":"ACTIVE"}]"""), jsonAnswer(
            """{"market":"US","martAccounts":[{"orgId":"ORG-2","displayName":"Bob's Pans","partnerId":"20002","market":"US"}]}"""))
        SignedInSeller.signIn(local.server)
        val partners = DraneToViewModel()

        // The search, on the background dispatcher as the screen's debouncer runs it, lists the partners found.
        SignedInSeller.await { partners.searchSuspend.invoke("bob") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("/aurora/v1/auroraScCoreService/rest/search?value=bob", local.server.takeRequest().path)
        val found = (partners.stateLiveData.value as PartnerSearchState.PartnerSearchList).partners
        assertEquals(listOf("Bob's Pans"), found.map { it.displayName })

        partners.actions.invoke(found.single())

        val request = local.server.takeRequest()
        assertEquals("/aurora/auroraScCoreService/rest/partner/switch/20002", request.path)
        assertEquals("ann@shop.example", request.getHeader("WM_AURORA.USER_NAME"))
        assertEquals("TOKEN-1", request.getHeader("WM_AURORA.AUTH"))
        AppStart.idleUntil(5_000) { partners.stateLiveData.value == PartnerSearchState.Empty }
        assertEquals(PartnerSearchState.Empty, partners.stateLiveData.value)
        val session = ApiRegistry.requireApi(CalviTraService::class.java)
        assertEquals("20002", session.sellerId)
        assertEquals("ORG-2", session.sessionInfo!!.orgId)
        assertEquals(SellerStatus.SellerSwitched("20002", "Bob's Pans"), session.authFlow.value)
    }
}
