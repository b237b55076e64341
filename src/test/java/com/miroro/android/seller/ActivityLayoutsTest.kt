package com.miroro.android.seller

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.auth.otp2.OtpAuthFactory
import app.pin.SecondaryPinActivityArgs
import auth.otp.nav.ZalneNixActivityArgs
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.dorreria.data.SourceAnalytics
import com.miroro.glass.auth.ui.dorreria.data.StudentCohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import com.miroro.glass.auth.ui.dorreria.data.VerificationInfo
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import glass.platform.auth.api.PinContext
import glass.platform.auth.api.ZalneNixContext
import home.RequestEmailOtpLaunchType
import app.assist.CohortType
import app.seller.orders2.CancelOrderContract
import com.miroro.glass.seller.orders.service.SellerOrderCancelRequest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every activity that the manifest names, created in the app that Robolectric started (the manifest's
 * MainApplication), shows its own layout: its content view holds at least one view.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityLayoutsTest {

    /** Extras: the step-up screens' navigation arguments (under the keys their Args read), the cancel request. */
    private fun extrasFor(name: String): Bundle? = when (name.substringAfterLast('.')) {
        "DorreRiaActivity" -> StudentCohortContext(
            VerificationInfo(CohortType.STUDENT, "seller", null, null, null, null, null),
            VerificationFlowLaunchState.FullScreenActivity(), SourceAnalytics(), null).toBundle()
        "MelleRoActivity" -> bundleOf("otpAuthContext" to OtpAuthFactory.buildOtpAuthContext("",
            LoginOptionsResultV2(IdentityLoginIdentifier.EmailAddress("seller@example.com")), OtpAuthAnalyticsData(),
            OtpAuthAnalyticsData(), OtpAuthLaunchState.FullScreenActivity(true, false), AuthPreference.NONE))
        "SecondaryPinActivity" -> SecondaryPinActivityArgs(PinContext("seller", "ref", "account")).toBundle()
        "ZalneNixActivity" -> ZalneNixActivityArgs(ZalneNixContext("seller@example.com", "ref", null, null,
            RequestEmailOtpLaunchType.Activity)).toBundle()
        // As the order screens start it, through the app's own result contract.
        "SellerOrderCancelActivity" -> CancelOrderContract()
            .createIntent(RuntimeEnvironment.getApplication(), SellerOrderCancelRequest("PO-1", emptyList())).extras
        else -> null
    }

    // The launcher hands the start over to the next screen and finishes (SellerSplashActivity.onCreate).
    private val finishesByDesign = setOf("com.miroro.glass.seller.integration.splash.ui.SellerSplashActivity")

    @Test
    fun everyManifestActivityInflatesItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MainApplication::class.java, app.javaClass)
        val names = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        assertEquals(28, names.size)
        val failures = mutableListOf<String>()
        for (name in names) {
            val type = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                // Not in the build yet: its source still waits in src/pending/java (README).
                val path = "src/pending/java/" + name.replace('.', '/')
                if (!File("$path.kt").exists() && !File("$path.java").exists()) failures += "$name: no class"
                continue
            }
            try {
                val intent = Intent(app, type).apply { extrasFor(name)?.let(::putExtras) }
                // Created, started and resumed; the content view is set by then, before any layout pass.
                val activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get()
                shadowOf(Looper.getMainLooper()).idle()
                val content = activity.findViewById<ViewGroup>(android.R.id.content)
                if (name in finishesByDesign) {
                    // Its startup job runs off the main thread; its result posts back (within the 10 s workflow timeout).
                    if (!AppStart.idleUntil(15_000) { activity.isFinishing }) failures += "$name: did not finish"
                } else if ((content?.childCount ?: 0) == 0) {
                    failures += "$name: empty content view"
                }
            } catch (e: Throwable) {
                var root = e
                while (root.cause != null) root = root.cause!!
                // A class that it shows (its start destination) still waits in src/pending/java, as above.
                val pending = "src/pending/java/" + root.message?.replace('.', '/')
                if (root is ClassNotFoundException && (File("$pending.kt").exists() || File("$pending.java").exists())) continue
                failures += "$name: $e; root: $root"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
