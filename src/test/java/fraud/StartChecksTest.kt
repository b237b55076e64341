package fraud

import app.login.SignedInSeller
import com.miroro.android.seller.AppStart
import java.util.UUID
import networking.EvreRenDelegateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Bot-defence and fraud checks at start: with no bot-defence key (px_prod_api_key is empty) the SDK
 * is not started, and the start's identity step opens a new fraud-profiling session, kept for the
 * next start (offline, as here, no profile is sent; a profile needs the fraud org id and goes to the
 * fixed host of DrfdisHostConfig, so it is not tested).
 */
@RunWith(RobolectricTestRunner::class)
class StartChecksTest {
    private fun storedSession() = SignedInSeller.await { FraudSessionKeys.sessionIdKey.get() as String? }

    @Test
    fun theStartOpensAFraudSessionAndLeavesBotDefenceOffWithoutItsKey() {
        assertEquals(null, storedSession())

        AppStart.start(null)

        assertFalse(EvreRenDelegateHolder.enabled)
        assertTrue(AppStart.idleUntil(5_000) { storedSession() != null })
        assertEquals(4, UUID.fromString(storedSession()).version())
    }
}
