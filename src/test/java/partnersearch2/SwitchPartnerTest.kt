package partnersearch2

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.login.SignedInApp
import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.TimeUnit

/**
 * Switching partner: an associate taps their account card, searches, picks a partner; the app asks
 * the server to switch and the account page shows the new partner. Drawn, touched with a finger and typed through
 * the search field's keyboard connection, on the default window and a phone-sized one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwitchPartnerTest {
    @get:Rule
    val local = LocalServer()

    private fun editText(view: View): EditText? = when {
        view is EditText && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** A finger on the shown text [text] of [page]'s top window, once it shows. */
    private fun touch(page: AppStart.Screen, text: String) {
        AppStart.idleUntil(5_000) { text in AppStart.shownTexts(page.activity) }
        val view = SignedInApp.shownText(AppStart.topWindow(page.activity), text) ?: throw AssertionError("no $text in ${AppStart.shownTexts(page.activity)}")
        SignedInApp.onScreen(view)
        SignedInOrder.finger(view)
    }

    @Test
    fun pickingAPartnerSwitchesTheSession() = switches()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhonePickingAPartnerSwitchesTheSession() = switches()

    private fun switches() {
        local.start(SignedInSeller.validated(internal = true))
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server,
            "rest/search" to """[{"name":"bob","displayName":"Bob's Pans","id":"20002","accountStatus":"ACTIVE"}]""",
            "partner/switch" to """{"market":"US","martAccounts":[{"orgId":"ORG-2","displayName":"Bob's Pans","partnerId":"20002","market":"US"}]}""")
        val page = SignedInSeller.openAccountPage()

        touch(page, "Ann's Kettles")
        assertTrue(AppStart.idleUntil(5_000) { editText(AppStart.topWindow(page.activity)) != null })
        assertEquals(emptyList<View>(), SignedInOrder.wordless(AppStart.topWindow(page.activity)))
        SignedInOrder.type(editText(AppStart.topWindow(page.activity))!!, "bob")
        touch(page, "Bob's Pans")

        val shown = AppStart.idleUntil(5_000) { AppStart.shownTexts(page.activity).any { it.contains("20002") } }
        val requests = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        assertTrue(AppStart.shownTexts(page.activity).toString() + requests.map { it.path }, shown)
        assertTrue(requests.any { it.path == "/aurora/v1/auroraScCoreService/rest/search?value=bob" })
        val switch = requests.single { it.path == "/aurora/auroraScCoreService/rest/partner/switch/20002" }
        assertEquals("ann@shop.example", switch.getHeader("WM_AURORA.USER_NAME"))
        assertEquals("TOKEN-1", switch.getHeader("WM_AURORA.AUTH"))
        assertTrue(AppStart.shownTexts(page.activity).toString(), "Bob's Pans" in AppStart.shownTexts(page.activity))
    }
}
