package app.password

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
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

/**
 * Changing the password from personal info: the sheet's two fields read their labels and hide what is typed; the
 * seller types them and taps Update with a finger, on the default and a phone-sized window; a new password that meets
 * the rules is sent with the current one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePasswordTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aValidNewPasswordIsSent() = sendsTheNewPassword()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aValidNewPasswordIsSentOnAPhone() = sendsTheNewPassword()

    private fun sendsTheNewPassword() {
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
        val current = edit.findViewById<TextInputLayout>(R.id.current_password)!!
        val new = edit.findViewById<TextInputLayout>(R.id.password_field)!!
        assertEquals(listOf(R.string.seller_account_current_password, R.string.seller_account_new_password).map { StringsHelper.getString(it) },
            listOf(current.hint, new.hint).map { it.toString() })
        assertEquals(emptyList<View>(), SignedInOrder.wordless(edit.window.decorView))
        // Typed as a keyboard does, and drawn as dots.
        SignedInOrder.type(current.editText!!, "old-Secret1")
        SignedInOrder.type(new.editText!!, "new-Secret2!")
        listOf(current, new).forEach {
            assertTrue("$it", SignedInApp.wordDrawn(it))
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, it.editText!!.inputType)
            assertTrue(it.editText!!.transformationMethod is PasswordTransformationMethod)
        }
        // The new password's four rules show, a row each, whole in the window.
        val rules = edit.findViewById<RecyclerView>(R.id.rules_list)!!
        assertEquals(4, rules.adapter!!.itemCount)
        assertEquals(4, (0 until rules.childCount).map(rules::getChildAt).filter { SignedInApp.texts(it).isNotEmpty() }.onEach { SignedInApp.onScreen(it) }.size)
        val update = SignedInApp.shownText(edit.window.decorView, StringsHelper.getString(R.string.seller_account_password_update))!!
        SignedInApp.onScreen(update)
        SignedInOrder.finger(update)

        assertTrue(AppStart.shownTexts(edit).toString(), AppStart.idleUntil(5_000) { edit.isFinishing })
        val request = generateSequence { local.server.takeRequest(0, TimeUnit.SECONDS) }
            .single { it.getHeader("X-APOLLO-OPERATION-NAME") == "updatePassword" }
        val passwords = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("data")
        assertEquals("old-Secret1", passwords.getString("password"))
        assertEquals("new-Secret2!", passwords.getString("newPassword"))
    }
}
