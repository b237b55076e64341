package app.settings.menu

import account.model.ProfileAllInfo
import account.model.ProfileEvent
import android.os.Looper
import app.login.SignedInSeller
import app.nav.items.BottomItem
import app.styledtext.StringsHelper
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account screen: a signed-in seller's menu opens with their profile card and offers to sign out. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aSignedInSellersMenuShowsTheirAccountAndSignOut() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)

        val account = SettingsMenuViewModel()
        val deadline = System.currentTimeMillis() + 5_000
        while (account.navigationEvents.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val menu = (account.navigationEvents.value as ProfileEvent.LoadAccountInfo).accountMenuList
        val card = menu.first() as ProfileAllInfo
        assertEquals("Ann's Kettles", card.profile.orgName)
        assertEquals("10001", card.profile.partnerId)
        assertEquals("ann@shop.example", card.profile.loginId)
        val signOut = StringsHelper.getString(R.string.signOutItemText)
        assertTrue(menu.toString(), menu.any { it is BottomItem && it.text == signOut })
    }
}
