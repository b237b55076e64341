package app.filter

import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.editUserName.EditNameActivity
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View
import android.widget.Button
import app.login.SignedInApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.TimeUnit

/**
 * Editing the seller's name from personal info: the sheet's fields and Save read their words, the seller types the new
 * last name and taps Save with a finger, on the default and a phone-sized window; the new first and last name go to
 * the profile service.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditNameTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theNewNameIsSent() = sendsTheNewName()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theNewNameIsSentOnAPhone() = sendsTheNewName()

    private fun sendsTheNewName() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        // The status that the app counts as a saved profile (its string resource 2131953864).
        val saved = StringsHelper.getString(2131953864)
        SignedInSeller.answer(local.server, "user/permissions" to SignedInSeller.PROFILE_ACCESS,
            "GetProfileDetails" to """{"data":{"get_myProfile":{"firstName":"Ann","lastName":"Lee","loginId":"ann@shop.example"}}}""",
            "updateProfileGraphql" to """{"data":{"update_myProfile_personalInfo":{"profilePictureURL":null,"status":"$saved"}}}""")
        val page = SignedInSeller.openAccountPage().activity
        AppStart.tap(page, StringsHelper.getString(R.string.accountSettingsItemText))
        val name = StringsHelper.getString(R.string.seller_account_details_name)
        assertTrue(AppStart.idleUntil(5_000) { "Ann Lee" in AppStart.shownTexts(page) })
        AppStart.tap(page, name)

        val edit = AppStart.startActivity(shadowOf(page).nextStartedActivity)
        assertEquals(EditNameActivity::class.java, edit.javaClass)
        val first = edit.findViewById<TextField>(R.id.first_name_field)!!
        val last = edit.findViewById<TextField>(R.id.last_name_field)!!
        val save = edit.findViewById<Button>(R.id.save_button)!!
        assertEquals(listOf(StringsHelper.getString(R.string.auth_first_name), StringsHelper.getString(R.string.auth_last_name),
            StringsHelper.getString(R.string.save_action_text)),
            listOf(first.hint, last.hint, save.text).map { it.toString() })
        assertEquals(emptyList<View>(), SignedInOrder.wordless(edit.window.decorView))
        listOf(first, last, save).forEach { assertTrue("$it", SignedInApp.wordDrawn(it)) }
        SignedInOrder.type(last.editText, "-Smith")
        SignedInOrder.finger(save)

        assertTrue(AppStart.shownTexts(edit).toString(), AppStart.idleUntil(5_000) { edit.isFinishing })
        val request = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }
            .single { it.getHeader("X-APOLLO-OPERATION-NAME") == "updateProfileGraphql" }
        val sent = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("data")
        assertEquals("Ann", sent.getString("firstName"))
        assertEquals("Lee-Smith", sent.getString("lastName"))
    }
}
