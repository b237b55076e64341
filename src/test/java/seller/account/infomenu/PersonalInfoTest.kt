package seller.account.infomenu

import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import event.MenuState
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Personal info: a seller whose role may edit the profile sees their name and phone from the profile service. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theProfileFillsThePersonalInfoRows() {
        local.start(
            SignedInSeller.validated(permissions = """[{"resource":"myProfile","policies":[{"market":"US","action":["read","update"]}]}]"""),
            jsonAnswer("""{"data":{"get_myProfile":
                {"firstName":"Ann","lastName":"Lee","profilePictureURL":null,"loginId":"ann@shop.example","phoneNumber":"555-0100"}}}"""))
        SignedInSeller.signIn(local.server)
        val info = PersonalInfoViewModel()
        val deadline = System.currentTimeMillis() + 5_000
        while (!info.isCancelable() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        info.loadProfile()

        AppStart.idleUntil(deadline + 5_000 - System.currentTimeMillis()) { info.menuData.value != null }
        assertEquals("GetProfileDetails", local.server.takeRequest(1, TimeUnit.SECONDS)?.getHeader("X-APOLLO-OPERATION-NAME"))
        val rows = (info.menuData.value as MenuState.Loaded).items.associate { it.header to it.profileData }
        assertEquals("Ann Lee", rows[R.string.seller_account_details_name])
        assertEquals("555-0100", rows[R.string.seller_account_details_primary_phone])
    }
}
