package app.settings.menu

import account.model.ProfileAllInfo
import account.model.ProfileEvent
import app.login.SignedInSeller
import app.nav.items.BottomItem
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        AppStart.idleUntil(5_000) { account.navigationEvents.value != null }

        val menu = (account.navigationEvents.value as ProfileEvent.LoadAccountInfo).accountMenuList
        val card = menu.first() as ProfileAllInfo
        assertEquals("Ann's Kettles", card.profile.orgName)
        assertEquals("10001", card.profile.partnerId)
        assertEquals("ann@shop.example", card.profile.loginId)
        val signOut = StringsHelper.getString(R.string.signOutItemText)
        assertTrue(menu.toString(), menu.any { it is BottomItem && it.text == signOut })
    }
}
