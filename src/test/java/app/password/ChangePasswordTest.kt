package app.password

import android.widget.TextView
import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.google.android.material.textfield.TextInputLayout
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordActivity
import networkdefaults.LocalServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Changing the password from personal info: a new password that meets the rules is sent with the current one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChangePasswordTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aValidNewPasswordIsSent() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server, "user/permissions" to SignedInSeller.PROFILE_ACCESS,
            "GetProfileDetails" to """{"data":{"get_myProfile":{"firstName":"Ann","lastName":"Lee","loginId":"ann@shop.example"}}}""",
            "updatePassword" to """{"data":{"update_myProfile_password":{"status":"SUCCESS"}}}""")
        val page = SignedInSeller.openAccountPage().activity
        AppStart.tap(page, StringsHelper.getString(R.string.accountSettingsItemText))
        assertTrue(AppStart.idleUntil(5_000) { StringsHelper.getString(R.string.seller_account_details_password) in AppStart.shownTexts(page) })
        AppStart.tap(page, StringsHelper.getString(R.string.seller_account_details_password))

        val edit = AppStart.startActivity(shadowOf(page).nextStartedActivity)
        assertEquals(EditPasswordActivity::class.java, edit.javaClass)
        edit.findViewById<TextInputLayout>(R.id.current_password)!!.editText!!.setText("old-Secret1")
        edit.findViewById<TextInputLayout>(R.id.password_field)!!.editText!!.setText("new-Secret2!")
        AppStart.tap(edit, StringsHelper.getString(R.string.seller_account_password_update))

        assertTrue(AppStart.shownTexts(edit).toString(), AppStart.idleUntil(5_000) { edit.isFinishing })
        val request = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }
            .single { it.getHeader("X-APOLLO-OPERATION-NAME") == "updatePassword" }
        val passwords = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("data")
        assertEquals("old-Secret1", passwords.getString("password"))
        assertEquals("new-Secret2!", passwords.getString("newPassword"))
    }
}
