/*
 * Runs a permission request in stages and reports one list of PermissionResult to the caller.
 * requestPermissions stores the callback and finds which requested permissions are covered by a
 * consent type. If any such consent is not yet given, it starts the consent flow and stops;
 * otherwise it calls requestPermissionsInternal. That method settles what it can from the current
 * grant state, then either asks a headless PermissionsFragment for the rest or delivers at once.
 * deliverResults invokes the stored callback and then clears it, so only one request can be
 * pending at a time.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.module3.ApiRegistry;

import androidx.core.content.ContextCompat;

import app.filter2.ConsentRequest;
import app.filter2.ConsentState;
import app.filter2.SetFilters;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;

import events.EventSource;

import glass.platform.consent.api.ConsentApi;
import glass.platform.consent.api.ConsentNeededBottomSheet2;
import glass.platform.permissions.internal.PermissionsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import logging.Logger3;

import app.permission.PermissionGranted;
import app.permission.PermissionResult;
import app.permission.PermissionDenied;
import app.permission.PermissionType;

public final class PermissionsApiImpl implements PermissionsApi {
    /**
     * Application context, so the instance holds no activity; it is used for grant checks and the
     * package manager.
     */
    public final Context appContext;
    /**
     * The one pending caller; requestPermissions sets it and every deliverResults call clears it.
     */
    public Function1<? super List<? extends PermissionResult>, Unit> callback;

    public PermissionsApiImpl(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void requestPermissions(FragmentActivity activity, PermissionType[] permissions,
            ConsentNeededBottomSheet2.ConsentTextOverrides consentOverrides,
            ConsentNeededBottomSheet2.ConsentAnalyticsOverrides analyticOverrides, Function1 requestCallback) {
        // A second request before delivery replaces the first callback, so the first caller never
        // gets results.
        if (this.callback != null) {
            Logger3.w("PermissionsApiImpl", "Inflight permissions request already exists, overwriting", null);
        }
        this.callback = requestCallback;
        // Every ConsentRequest entry contributes its permissions. A permission listed in several
        // entries appears several times, which only slows the contains check.
        Iterable consentTypes = ConsentTypesHolder.consentTypes;
        ArrayList collectiveConsentRequired = new ArrayList<>();
        for (ConsentRequest consentType : (Iterable<ConsentRequest>) consentTypes) {
            CollectionsKt.addAll(collectiveConsentRequired, consentType.permissions);
        }
        // Permissions covered by a consent type need that consent before they are requested
        ArrayList explicitConsentRequired = new ArrayList<>();
        ArrayList noConsentRequired = new ArrayList<>();
        for (PermissionType permission : permissions) {
            if (collectiveConsentRequired.contains(permission)) {
                explicitConsentRequired.add(permission);
            } else {
                noConsentRequired.add(permission);
            }
        }
        Pair partition = new Pair<>(explicitConsentRequired, noConsentRequired);
        List consentPermissions = (List) partition.component1();
        List otherPermissions = (List) partition.component2();
        ArrayList consentPairs = new ArrayList<>();
        // A permission matching several consent requests is paired with each of them, so it ends
        // up in every matching group.
        for (PermissionType permission : (Iterable<PermissionType>) consentPermissions) {
            Iterable matchingRequests = SetFilters.collectMatching(permission);
            ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingRequests, 10));
            for (ConsentRequest consentRequest : (Iterable<ConsentRequest>) matchingRequests) {
                pairs.add(TuplesKt.to(consentRequest, permission));
            }
            CollectionsKt.addAll(consentPairs, pairs);
        }
        // LinkedHashMap keeps the order in which consent requests were first met, so the invoker
        // is called in a stable order.
        LinkedHashMap permissionsByConsent = new LinkedHashMap<>();
        for (Pair consentPair : (ArrayList<Pair>) consentPairs) {
            ConsentRequest consentRequest = (ConsentRequest) consentPair.component1();
            Object group = permissionsByConsent.get(consentRequest);
            if (group == null) {
                group = new ArrayList<>();
                permissionsByConsent.put(consentRequest, group);
            }
            ((List) group).add((PermissionType) consentPair.component2());
        }
        LinkedHashMap missingConsents = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) permissionsByConsent.entrySet()) {
            ConsentRequest key = (ConsentRequest) entry.getKey();
            // Asks the registered ConsentApi for the request's ConsentState; anything other than
            // GIVEN counts as missing.
            if (ApiRegistry.getPlatformApi(ConsentApi.class).createConsentSheet(key) != ConsentState.GIVEN) {
                missingConsents.put(entry.getKey(), entry.getValue());
            }
        }
        // Example: the caller asks for A and B, and only A is covered by a consent request C whose
        // state is not GIVEN. The map then holds C with [A], the invoker is built with B and
        // called with C and [A], and nothing is requested now. If C is given, the map is empty and
        // A and B go straight to requestPermissionsInternal.
        if (!missingConsents.isEmpty()) {
            ConsentSheetInvoker consentSheetInvoker = new ConsentSheetInvoker(this, activity, otherPermissions, consentOverrides, analyticOverrides);
            // forEach calls the invoker once per missing consent request, with that request's
            // grouped permissions.
            missingConsents.forEach(new Function2Consumer(consentSheetInvoker));
            return;
        }
        requestPermissionsInternal(activity, permissions);
    }

    /**
     * Sorts each permission into granted, blocked by device policy, or still to be asked. It then
     * either asks the fragment for the last group or delivers the first two. It is reached
     * directly and from the consent sheet once consent is given.
     */
    public final void requestPermissionsInternal(Activity activity, PermissionType[] permissions) {
        List permissionsWithGrantResults = new ArrayList();
        List nativelyRequestedPermissions = new ArrayList();
        Context context = this.appContext;
        for (PermissionType permission : permissions) {
            // Zero is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, permission.permissionName) == 0) {
                permissionsWithGrantResults.add(new PermissionGranted(permission));
            } else {
                PackageManager packageManager = context.getPackageManager();
                boolean revokedByPolicy;
                if (packageManager != null) {
                    String packageName = context.getPackageName();
                    // A permission revoked by policy cannot be asked for, so it is reported denied
                    // with the flag false instead of prompting.
                    revokedByPolicy = packageManager.isPermissionRevokedByPolicy(permission.permissionName, packageName);
                } else {
                    revokedByPolicy = false;
                }
                if (revokedByPolicy) {
                    permissionsWithGrantResults.add(new PermissionDenied(permission, false));
                } else {
                    nativelyRequestedPermissions.add(permission);
                }
            }
        }
        List grantedResults = new ArrayList();
        for (Object result : permissionsWithGrantResults) {
            if (result instanceof PermissionGranted) {
                grantedResults.add(result);
            }
        }
        List grantedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(grantedResults, 10));
        for (Object result : grantedResults) {
            grantedPermissions.add(((PermissionGranted) result).permission);
        }
        List revokedResults = new ArrayList();
        for (Object result : permissionsWithGrantResults) {
            if (result instanceof PermissionDenied) {
                revokedResults.add(result);
            }
        }
        List revokedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(revokedResults, 10));
        for (Object result : revokedResults) {
            revokedPermissions.add(((PermissionDenied) result).permission);
        }
        Logger3.d("PermissionsApiImpl", StringsKt.trimIndent("Early Permissions Results:\n            Granted: " + grantedPermissions + "\n            Revoked: " + revokedPermissions + "\n            Requested: " + nativelyRequestedPermissions + "\n            "));
        if (!nativelyRequestedPermissions.isEmpty()) {
            PermissionType[] permissionsToRequest = (PermissionType[]) nativelyRequestedPermissions.toArray(new PermissionType[0]);
            // The activity must be a FragmentActivity, or this cast throws ClassCastException.
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Looking up by tag reuses an already added fragment, so repeated requests do not
            // stack headless fragments.
            Fragment existingFragment = supportFragmentManager.findFragmentByTag("PermissionsApiImpl");
            PermissionsFragment permissionsFragment = existingFragment instanceof PermissionsFragment ? (PermissionsFragment) existingFragment : null;
            if (permissionsFragment == null) {
                permissionsFragment = new PermissionsFragment();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(permissionsFragment, "PermissionsApiImpl");
                // commit is asynchronous, so the new fragment may not be attached yet when it
                // receives the permissions below.
                transaction.commit();
            }
            permissionsFragment.requestOrDeferPermissions(permissionsToRequest);
            return;
        }
        // The early results are delivered here only when nothing needs the system prompt.
        deliverResults(permissionsWithGrantResults);
    }

    @Override
    public final void deliverResults(List<? extends PermissionResult> results) {
        Logger3.d("PermissionsApiImpl", "Notified of permission request, invoking callback " + this.callback);
        try {
            Function1<? super List<? extends PermissionResult>, Unit> currentCallback = this.callback;
            if (currentCallback != null) {
                currentCallback.invoke(results);
            }
        } catch (Exception e) {
            // An exception from the caller's callback is logged with the callback's string form
            // rather than thrown back to whoever delivered the results.
            ApiRegistry.getPlatformApi(LogSink.class).logError(new DiagnosticMetaData(EventSource.PLATFORM, "PermissionsApiImpl", MapsKt.mapOf(TuplesKt.to("callback", String.valueOf(this.callback)))), "permissionCallbackFailed", "PERMISSIONS_CALLBACK_FAILED", e);
        }
        // Cleared even after a failure, so a later delivery with no new request invokes nothing.
        this.callback = null;
    }

    /**
     * Holds the enum entries in a nested class so they are built once, on first use.
     */
    public static final class ConsentTypesHolder {
        public static final EnumEntries<ConsentRequest> consentTypes = EnumEntriesKt.enumEntries(ConsentRequest.values());
    }
}
