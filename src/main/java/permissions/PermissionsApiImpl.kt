/*
 * Bridges permission requests to the registered PermissionsApi and republishes their results as
 * PermissionEvent values on a shared flow, tagged with the caller's request id. Callers start a
 * request through requestPermissions or launchPermissionRequest, then collect events() and match
 * on the id, because results arrive later through a callback. Permission checks combine runtime
 * grants with consent states, and manifest checks are cached per name. The remaining methods build
 * settings, info and hardware-unavailable bottom sheets, passing their inputs as fragment
 * arguments under fixed keys.
 */
package permissions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import appinfo.AppInfo
import app.scanner.permission.PermissionResultHandler
import androidx.core.content.ContextCompat
import app.filter2.ConsentState
import app.filter2.SetFilters
import diagnostics2.Diagnostics
import events.EventSource
import glass.platform.consent.api.ConsentApi
import glass.platform.consent.api.ConsentNeededBottomSheet2
import glass.platform.permissions.api.PermissionAnalytics
import glass.platform.permissions.api.PermissionsFlowController
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import glass.platform.permissions.api.PermissionsSettingsBottomSheet2
import glass.platform.permissions.views.PermissionsHardwareUnavailableBottomSheet
import glass.platform.permissions.views.PermissionsInfoBottomSheetImpl2
import glass.platform.permissions.views.PermissionsSettingsBottomSheetImpl2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import app.module3.ApiRegistry
import app.permission.InfoPermissionType
import app.permission.PermissionEvent
import app.permission.PermissionType
import app.permission.SettingsPermissionType
import app.permissions.PermissionsApi

class PermissionsApiImpl(
    context: Context,
    lifecycleScope: LifecycleCoroutineScope
) : PermissionsFlowController, CoroutineScope {

    /**
     * Emissions run in the lifecycle scope with a diagnostics element added, so pending emissions
     * are cancelled when that lifecycle ends.
     */
    private val scope = lifecycleScope + Diagnostics.forOwner(EventSource.PLATFORM, "PermissionsApiImpl")
    /**
     * Exposing the combined context lets callers launch work in the same scope as this object.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Whether the app manifest declares a permission, cached per permission name.
    private val permissionCache = mutableMapOf<String, Boolean>()
    /**
     * Only the application context is kept, so this object holds no Activity.
     */
    private val context: Context = context.applicationContext
    /**
     * With replay = 1, a collector that subscribes after a result was emitted still receives the
     * most recent event, while older events are dropped.
     */
    private val requests = MutableSharedFlow<PermissionEvent>(
        replay = 1,
        extraBufferCapacity = 0
    )

    /**
     * Read-only view handed out by events(), so only this class can emit.
     */
    private val resultFlow = requests.asSharedFlow()

    override fun requestPermissions(
        fragment: Fragment,
        requestId: String,
        permissions: Array<PermissionType>,
        overrides: ConsentNeededBottomSheet2.ConsentTextOverrides?
    ) {
        // No analytics overrides are passed, and requireActivity throws if the fragment is not
        // attached.
        launchPermissionRequest(
            activity = fragment.requireActivity(),
            requestId = requestId,
            permissions = permissions,
            overrides = overrides,
            analyticsOverrides = null
        )
    }

    /**
     * Always asks for CAMERA only, and passes only the first result to the callback; an empty
     * result list means the callback is never called.
     */
    @Deprecated("Please migrate to use the request(activity, requestId, vararg permissions) as this method is not lifecycle safe")
    override fun requestPermissions(activity: FragmentActivity, callback: PermissionResultHandler) {
        ApiRegistry.getPlatformApi(PermissionsApi::class.java).requestPermissions(
            activity,
            arrayOf(PermissionType.CAMERA),
            null,
            null
        ) { results ->
            results.firstOrNull()?.let { callback(it) }

            // All results are also emitted under the fixed id no_request_id_set, so flow
            // collectors see them too.
            scope.launch { requests.emit(PermissionEvent("no_request_id_set", results)) }
        }
    }

    /**
     * Nothing is returned, so callers must collect events() and filter on requestId to learn the
     * outcome.
     */
    fun launchPermissionRequest(
        activity: FragmentActivity,
        requestId: String,
        permissions: Array<PermissionType>,
        overrides: ConsentNeededBottomSheet2.ConsentTextOverrides?,
        analyticsOverrides: ConsentNeededBottomSheet2.ConsentAnalyticsOverrides?
    ) {
        ApiRegistry.getPlatformApi(PermissionsApi::class.java).requestPermissions(
            activity,
            permissions,
            overrides,
            analyticsOverrides
        ) { results ->
            scope.launch { requests.emit(PermissionEvent(requestId, results)) }
        }
    }

    /**
     * Reads the app's own package (by appId) with GET_PERMISSIONS and answers whether its manifest
     * requests the name; the first answer per name is cached and never refreshed.
     */
    override fun hasPermission(permission: String): Boolean = permissionCache.getOrPut(permission) {
        val packageInfo = context.packageManager.getPackageInfo(
            ApiRegistry.getPlatformApi(AppInfo::class.java).appId, PackageManager.GET_PERMISSIONS
        )
        // A null requestedPermissions array counts as not declared.
        packageInfo.requestedPermissions?.any { it == permission } ?: false
    }

    /**
     * A type counts only when every item from collectMatching gives ConsentState.GIVEN and the
     * runtime permission is granted; with no matching items consent holds, with no types at all
     * the result is true, and checking stops at the first failing type.
     */
    override fun hasPermissions(vararg permissions: PermissionType): Boolean {
        val api = ApiRegistry.getPlatformApi(ConsentApi::class.java)
        return permissions.all { permission ->
            val consentGranted = permission
                .let { SetFilters.collectMatching(it) }
                .all { api.createConsentSheet(it) == ConsentState.GIVEN }

            val permissionGranted =
                ContextCompat.checkSelfPermission(context, permission.permissionName) == PackageManager.PERMISSION_GRANTED

            val allPermissionsGranted = consentGranted && permissionGranted
            allPermissionsGranted
        }
    }

    override fun createSettingsBottomSheet(
        type: SettingsPermissionType,
        analytics: PermissionAnalytics?,
        overrides: PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetTextOverrides?
    ): PermissionsSettingsBottomSheet2 {
        // LOCATION opens the system location sources screen; any other type opens this app's
        // details page, with data package:<packageName>.
        val launchIntent = when (type) {
            SettingsPermissionType.LOCATION -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

            else -> Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).apply { data = Uri.fromParts("package", context.packageName, null) }
        }

        // Inputs travel as fragment arguments, so they survive the fragment being recreated by the
        // system.
        return PermissionsSettingsBottomSheetImpl2().apply {
            arguments = bundleOf(
                "arg_permission_type" to type.name,
                "arg_permission_analytics" to analytics,
                "arg_launch_intent" to launchIntent,
                "arg_text_overrides" to overrides,
            )
        }
    }

    override fun createInfoBottomSheet(
        type: InfoPermissionType,
        analytics: PermissionAnalytics?,
        overrides: PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetTextOverrides?
    ): PermissionsInfoBottomSheet2 {
        // Same argument scheme as the settings sheet but without a launch intent.
        return PermissionsInfoBottomSheetImpl2().apply {
            arguments = bundleOf(
                "arg_permission_type" to type.name,
                "arg_permission_analytics" to analytics,
                "arg_text_overrides" to overrides,
            )
        }
    }

    /**
     * The type is fixed to CAMERA, and no launch intent or text overrides are passed.
     */
    override fun createHardwareUnavailableBottomSheet(analytics: PermissionAnalytics): PermissionsSettingsBottomSheet2 =
        PermissionsHardwareUnavailableBottomSheet().apply {
            arguments = bundleOf(
                "arg_permission_type" to SettingsPermissionType.CAMERA.name,
                "arg_permission_analytics" to analytics,
            )
        }

    /**
     * Every caller gets the same flow, so events for all request ids appear here.
     */
    override fun events(): SharedFlow<PermissionEvent> = resultFlow
}
