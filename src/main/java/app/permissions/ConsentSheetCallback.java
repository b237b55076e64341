/*
 * Receives the user's answer from the consent bottom sheet and routes it back into
 * PermissionsApiImpl. Declining reports denials straight to the pending callback, while consenting
 * hands the permissions on to the normal runtime request.
 */
package app.permissions;

import android.app.Activity;

import glass.platform.consent.api.ConsentNeededBottomSheet2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.permission.PermissionDenied;
import app.permission.PermissionType;

public final class ConsentSheetCallback implements ConsentNeededBottomSheet2.ConsentActionListener {
    public final Activity activity;
    public final PermissionsApiImpl callbackHost;
    public final List<PermissionType> consentPermissions;
    public final List<PermissionType> requestedPermissions;

    public ConsentSheetCallback(List<? extends PermissionType> consentPermissions, List<? extends PermissionType> requestedPermissions, PermissionsApiImpl callbackHost, Activity activity) {
        this.consentPermissions = (List<PermissionType>) consentPermissions;
        this.requestedPermissions = (List<PermissionType>) requestedPermissions;
        this.callbackHost = callbackHost;
        this.activity = activity;
    }

    @Override
    public final void onDeclineConsent() {
        Iterable<PermissionType> permissions = this.consentPermissions;
        // Each consent-gated permission becomes a PermissionDenied with the flag true; the
        // permissions needing no consent are not reported here. The size hint falls back to 10
        // when the input is not a Collection.
        ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));
        for (PermissionType permission : permissions) {
            results.add(new PermissionDenied(permission, true));
        }
        this.callbackHost.deliverResults(results);
    }

    @Override
    public final void onGiveConsent() {
        // Consent permissions come first, then the others, with no duplicates removed;
        // requestPermissionsInternal then rechecks each one's grant state.
        PermissionType[] permissions = (PermissionType[]) ((Collection) CollectionsKt.plus((Collection) this.consentPermissions, (Iterable) this.requestedPermissions)).toArray(new PermissionType[0]);
        this.callbackHost.requestPermissionsInternal(this.activity, permissions);
    }
}
