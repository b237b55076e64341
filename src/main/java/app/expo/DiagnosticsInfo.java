/*
 * Gathers permission and consent facts for analytics, reading each from services looked up in
 * ApiRegistry at the moment of the call. One method writes the notification permission straight
 * into an AsyncEvent's attributes. The others return key/value Pairs for a caller to add:
 * permission states as "enabled" or "disabled" strings, location facts as Booleans. Nothing is
 * cached, so every call reflects the grants and consent at that time.
 */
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

public final class DiagnosticsInfo {
    public static final void addNotificationPermission(AsyncEvent asyncEvent) {
        // The attribute is added only when PlatformChecks.isTiramuOrLater passes; otherwise the
        // event gets no notificationPermission entry at all.
        if (PlatformChecks.isTiramuOrLater(ApiRegistry.getApi(PlatformInfo.class))) {
            asyncEvent.putAttribute(ApiRegistry.getApi(PermissionsFlowController.class).isGranted(PermissionType.POST_NOTIFICATIONS) ? "enabled" : "disabled", "notificationPermission", asyncEvent.getAttributes());
        }
    }

    public static final Pair<String, String> cameraPermissionPair() {
        return new Pair<>("cameraPermission", ApiRegistry.getApi(PermissionsFlowController.class).isGranted(PermissionType.CAMERA) ? "enabled" : "disabled");
    }

    public static final Pair<String, Boolean> locationConsentPair() {
        // True only when the LOCATION consent state is exactly GIVEN; any other state gives false.
        return TuplesKt.to("locationConsentProvided", ApiRegistry.getApi(ConsentApi.class).createConsentSheet(ConsentRequest.LOCATION) == ConsentState.GIVEN);
    }

    public static final Pair<String, Boolean> locationEnabledPair() {
        PermissionsFlowController permissionsFlowController = ApiRegistry.getApi(PermissionsFlowController.class);
        // Either grant is enough; coarse location is read only when fine location is not granted.
        return TuplesKt.to("locationEnabled", Boolean.valueOf(permissionsFlowController.isGranted(PermissionType.FINE_LOCATION) || permissionsFlowController.isGranted(PermissionType.COARSE_LOCATION)));
    }

    public static final Pair<String, String> notificationChannelsPair(Context context) {
        String channels;
        try {
            // Channels are joined with ", " and no prefix or suffix, each rendered by the channel
            // name getter; a limit of -1 means no truncation, so "..." never appears, and two
            // channels rendered as A and B give "A, B".
            channels = CollectionsKt.joinToString(((NotificationManager) context.getSystemService("notification")).getNotificationChannels(), ", ", "", "", -1, "...", ChannelNameGetter.Companion.getCHANNEL_NAME_GETTER());
        } catch (NullPointerException unused) {
            // A NullPointerException during the lookup or the join produces the value "error"
            // instead of propagating.
            channels = "error";
        }
        return new Pair<>("notificationChannels", channels);
    }
}
