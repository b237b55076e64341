package glass.platform.permissions.api;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import glass.platform.consent.api.ConsentNeededBottomSheet2;
import glass.platform.permissions.views.PermissionsHardwareUnavailableBottomSheet;
import glass.platform.permissions.views.PermissionsInfoBottomSheetImpl2;
import glass.platform.permissions.views.PermissionsSettingsBottomSheetImpl2;

import kotlinx.coroutines.flow.SharedFlow;

import app.scanner.permission.PermissionResultHandler;

import permissiontypes.PermissionType;
import permissiontypes.PermissionType2;
import permissiontypes.PermissionType3;

import platformapi.PlatformApi;

public interface PermissionsFlowController extends PlatformApi {

    SharedFlow events();

    boolean hasPermission(String s);

    boolean hasPermissions(PermissionType... permissionTypeArr);

    void showConsentNeededBottomSheet(Fragment fragment, String str, PermissionType[] permissionTypeArr, ConsentNeededBottomSheet2.ConsentTextOverrides consentTextOverrides);

    PermissionsSettingsBottomSheetImpl2 createSettingsBottomSheet(PermissionType3 permissionType, PermissionAnalytics permissionAnalytics, PermissionsSettingsBottomSheet2.PermissionsSettingsBottomSheetTextOverrides overrides);

    PermissionsInfoBottomSheetImpl2 createInfoBottomSheet(PermissionType2 type, PermissionAnalytics analytics, PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetTextOverrides overrides);

    PermissionsHardwareUnavailableBottomSheet createHardwareUnavailableBottomSheet(PermissionAnalytics analytics);

    final class PermissionsFlowDefaults {
        // Bit 2 of the mask means the analytics argument was left out.
        public static PermissionsInfoBottomSheet2 createInfoBottomSheet(PermissionsFlowController $this, PermissionType2 type, PermissionAnalytics analytics, int i) {
            return $this.createInfoBottomSheet(type, (i & 2) != 0 ? null : analytics, null);
        }

        public static PermissionsSettingsBottomSheet2 createSettingsBottomSheet(PermissionsFlowController $this, PermissionType3 type, PermissionAnalytics analytics, int i) {
            return $this.createSettingsBottomSheet(type, (i & 2) != 0 ? null : analytics, null);
        }
    }

    @kotlin.Deprecated(message = "Please migrate to use the request(activity, requestId, vararg permissions) as this method is not lifecycle safe")
    void request(FragmentActivity activity, PermissionResultHandler handler);

}
