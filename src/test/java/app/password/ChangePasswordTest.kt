package app.password

import android.os.Looper
import app.login.SignedInSeller
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import seller.password.update.SellerPasswordUpdateResult.SellerPasswordUpdateFailure
import seller.password.update.SellerPasswordUpdateResult.SellerPasswordUpdateSuccess

/** Changing the password: the current and new password go to the account service; the screen hears the outcome. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun thePasswordChangeIsSentAndItsOutcomeShown() {
        local.start(
            jsonAnswer("""{"data":{"update_myProfile_password":{"status":"SUCCESS"}}}"""),
            jsonAnswer("""{"errors":[{"message":"m","extensions":{"errorCode":"INVALID_PASSWORD","description":"Current password is wrong"}}]}"""))
        val screen = EditPasswordViewModel()

        SignedInSeller.await { updatePassword("old-Secret1", "new-Secret2", screen) }
        shadowOf(Looper.getMainLooper()).idle()

        val request = local.server.takeRequest()
        assertEquals("updatePassword", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val passwords = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("data")
        assertEquals("old-Secret1", passwords.getString("password"))
        assertEquals("new-Secret2", passwords.getString("newPassword"))
        assertEquals(SellerPasswordUpdateSuccess("SUCCESS"), screen.state.value)

        // Refused: the screen shows the server's description of the failure.
        SignedInSeller.await { updatePassword("wrong", "new-Secret2", screen) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SellerPasswordUpdateFailure("Current password is wrong"), screen.state.value)
    }
}
