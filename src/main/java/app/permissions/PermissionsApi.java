/*
 * Contract for asking for runtime permissions, optionally behind a consent sheet with overridden
 * text and analytics. It also covers handing the gathered results to the caller's callback as one
 * list of results.
 */
package app.permissions;

import androidx.fragment.app.FragmentActivity;

import app.module3.PlatformApi;

import glass.platform.consent.api.ConsentNeededBottomSheet2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.permission.PermissionResult;
import app.permission.PermissionType;

public interface PermissionsApi extends PlatformApi {
    void deliverResults(List<? extends PermissionResult> results);

    void requestPermissions(FragmentActivity activity, PermissionType[] permissions,
            ConsentNeededBottomSheet2.ConsentTextOverrides consentOverrides,
            ConsentNeededBottomSheet2.ConsentAnalyticsOverrides analyticOverrides, Function1<? super List<? extends PermissionResult>, kotlin.Unit> callback);
}
