package app.filter

import android.os.Looper
import app.login.SignedInSeller
import app.state2.Outcome
import app.styledtext.StringsHelper
import kotlinx.coroutines.coroutineScope
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing the seller's name: the new first and last name go to the profile service, and the edit screen hears it worked. */
@RunWith(RobolectricTestRunner::class)
class EditNameTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theNewNameIsSavedAndTheScreenTold() {
        // The status that the app counts as a saved profile (its string resource 2131953864).
        val saved = StringsHelper.getString(2131953864)
        local.start(jsonAnswer(
            """{"data":{"update_myProfile_personalInfo":{"profilePictureURL":null,"status":"$saved"}}}"""))
        val editName = DorleRelViewModel()

        SignedInSeller.await { coroutineScope { UpdateProfileCoroutine("Ann", "Lee-Smith", editName).invoke(this) } }

        val request = local.server.takeRequest()
        assertEquals("updateProfileGraphql", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val name = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("data")
        assertEquals("Ann", name.getString("firstName"))
        assertEquals("Lee-Smith", name.getString("lastName"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Outcome.Empty.instance, editName.filters.value)
    }
}
