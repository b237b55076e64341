package glass.platform.permissions.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.module3.ApiRegistry
import app.permission.SettingsPermissionType
import glass.platform.permissions.R
import glass.platform.permissions.api.PermissionsFlowController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A permission that was denied for good: the app's permission flow shows the sheet that leads to the settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsSheetTest {
    @Test
    fun deniedCameraShowsTheGoToSettingsSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
            .createSettingsBottomSheet(SettingsPermissionType.CAMERA, null, null)
        sheet.showNow(activity.supportFragmentManager, "settings")
        shadowOf(Looper.getMainLooper()).idle()

        fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
            ?: ((this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList() ?: emptyList())
        val texts = sheet.requireView().texts()
        assertTrue(texts.toString(), activity.getString(R.string.lib_permissions_settings_camera_title) in texts)
        assertTrue(texts.toString(), activity.getString(R.string.lib_permissions_go_to_settings) in texts)
    }
}
