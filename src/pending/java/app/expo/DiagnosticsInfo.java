package app.expo;

import android.app.NotificationManager;
import android.content.Context;

import app.analytics.events.AsyncEvent;
import app.filter2.ConsentRequest;
import app.filter2.ConsentState;
import app.flags.PlatformChecks;
import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

import glass.platform.consent.api.ConsentApi;
import glass.platform.permissions.api.PermissionsFlowController;

import app.permission.PermissionType;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

/**
 * Builds permission and consent attributes for diagnostics events.
 */
public final class DiagnosticsInfo {
    public static final void addNotificationPermission(AsyncEvent asyncEvent) {
        // Notification permission exists only on Android 13 (Tiramisu) and later, so older devices
        // get no attribute.
        if (PlatformChecks.isTiramuOrLater(ApiRegistry.getApi(PlatformInfo.class))) {
            asyncEvent.addAttribute(ApiRegistry.getApi(PermissionsFlowController.class).isPermissionGranted(PermissionType.POST_NOTIFICATIONS) ? "enabled" : "disabled", "notificationPermission", asyncEvent.attributes);
        }
    }

    /**
     * Reported as "enabled" or "disabled" text, unlike the location pairs, which hold Booleans.
     */
    public static final Pair<String, String> cameraPermissionPair() {
        return new Pair<>("cameraPermission", ApiRegistry.getApi(PermissionsFlowController.class).isPermissionGranted(PermissionType.CAMERA) ? "enabled" : "disabled");
    }

    public static final Pair<String, Boolean> locationConsentPair() {
        // True only when consent is GIVEN; any other state reports false.
        return TuplesKt.to("locationConsentProvided", ApiRegistry.getApi(ConsentApi.class).createConsentSheet(ConsentRequest.LOCATION) == ConsentState.GIVEN);
    }

    public static final Pair<String, Boolean> locationEnabledPair() {
        PermissionsFlowController permissionsFlowController = ApiRegistry.getApi(PermissionsFlowController.class);
        // Either fine or coarse location is enough to count as enabled.
        return TuplesKt.to("locationEnabled", Boolean.valueOf(permissionsFlowController.isPermissionGranted(PermissionType.FINE_LOCATION) || permissionsFlowController.isPermissionGranted(PermissionType.COARSE_LOCATION)));
    }

    public static final Pair<String, String> notificationChannelsPair(Context context) {
        String channels;
        try {
            // Joins channel names into one string; a null manager or channel list ends up as
            // "error".
            channels = CollectionsKt.k(((NotificationManager) context.getSystemService("notification")).getNotificationChannels(), null, null, null, ChannelNameGetter.CHANNEL_NAME_GETTER, 31);
        } catch (NullPointerException unused) {
            channels = "error";
        }
        return new Pair<>("notificationChannels", channels);
    }
}
