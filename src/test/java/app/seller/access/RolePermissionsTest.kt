package app.seller.access

import com.miroro.android.seller.AppStart
import app.login.SignedInSeller
import app.model.NavigationSection
import app.module3.ApiRegistry
import networkdefaults.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.access.SellerAccessMessageHandler
import seller.access.SellerAccessStore

/** Role permissions: the sign-in's permissions decide which sections the seller may see and change in their market. */
@RunWith(RobolectricTestRunner::class)
class RolePermissionsTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theSignInsPermissionsDecideWhatTheSellerMaySeeAndChange() {
        local.start(SignedInSeller.validated(permissions = """[
            {"resource":"orders","policies":[{"market":"US","action":["read"]},{"market":"MX","action":["read","update"]}]},
            {"resource":"myProfile","policies":[{"market":"US","action":["read","update"]}]}]"""))
        SignedInSeller.signIn(local.server)
        val store = ApiRegistry.requireApi(SellerAccessStore::class.java)
        // Background lookups of modules not started yet wait for the main thread, so the wait runs the main looper.
        AppStart.idleUntil(20_000) { store.accessData != null }
        val access = ApiRegistry.requireApi(SellerAccessMessageHandler::class.java)

        // A US seller: orders to read only (update is granted in MX alone), the profile to read and edit.
        assertTrue(access.canAccessResource(NavigationSection.ORDERS))
        assertFalse(access.hasResourceAccess(NavigationSection.ORDERS))
        assertTrue(access.canAccessResource(NavigationSection.PROFILE))
        assertTrue(access.hasResourceAccess(NavigationSection.PROFILE))
        // A section the role doesn't list is closed.
        assertFalse(access.canAccessResource(NavigationSection.PAYMENTS))
    }
}
