/*
 * A platform API for runtime permissions. It checks whether permissions are granted, starts
 * requests, publishes PermissionEvents on a SharedFlow, and builds bottom sheets for permission
 * info, settings and unavailable hardware. PermissionsFlowDefaults supplies the variants for
 * omitted arguments, and they forward to the interface methods.
 */
package glass.platform.permissions.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import glass.platform.consent.api.ConsentNeededBottomSheet2;

import kotlinx.coroutines.flow.SharedFlow;

import app.scanner.permission.PermissionResultHandler;

import app.permission.PermissionEvent;
import app.permission.PermissionType;
import app.permission.InfoPermissionType;
import app.permission.SettingsPermissionType;

import app.module3.PlatformApi;

public interface PermissionsFlowController extends PlatformApi {

    SharedFlow<PermissionEvent> events();

    boolean hasPermission(String s);

    /**
     * Takes any number of permission types in a single call.
     */
    boolean hasPermissions(PermissionType... permissionTypeArr);

    /** Whether the one permission is granted now, as hasPermissions tells it. */
    default boolean isGranted(PermissionType permissionType) {
        return hasPermissions(permissionType);
    }

    void requestPermissions(Fragment fragment, String str, PermissionType[] permissionTypeArr, ConsentNeededBottomSheet2.ConsentTextOverrides consentTextOverrides);

    PermissionsSettingsBottomSheet2 createSettingsBottomSheet(SettingsPermissionType permissionType, PermissionAnalytics permissionAnalytics, PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetTextOverrides overrides);

    PermissionsInfoBottomSheet2 createInfoBottomSheet(InfoPermissionType type, PermissionAnalytics analytics, PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetTextOverrides overrides);

    PermissionsSettingsBottomSheet2 createHardwareUnavailableBottomSheet(PermissionAnalytics analytics);

    /**
     * Static bridges for Kotlin default arguments. The int mask marks which parameters were left
     * out, and the text overrides are always passed as null.
     */
    final class PermissionsFlowDefaults {
        // Bit 2 of the mask means the analytics argument was left out.
        public static PermissionsInfoBottomSheet2 createInfoBottomSheet(PermissionsFlowController $this, InfoPermissionType type, PermissionAnalytics analytics, int i) {
            // For example, mask 2 sends null analytics, while mask 0 forwards the given analytics.
            return $this.createInfoBottomSheet(type, (i & 2) != 0 ? null : analytics, null);
        }

        /**
         * The same rule applies: with bit 2 set, analytics becomes null, and the overrides are
         * always null.
         */
        public static PermissionsSettingsBottomSheet2 createSettingsBottomSheet(PermissionsFlowController $this, SettingsPermissionType type, PermissionAnalytics analytics, int i) {
            return $this.createSettingsBottomSheet(type, (i & 2) != 0 ? null : analytics, null);
        }
    }

    @kotlin.Deprecated(message = "Please migrate to use the request(activity, requestId, vararg permissions) as this method is not lifecycle safe")
    void requestPermissions(FragmentActivity activity, PermissionResultHandler handler);

}
