/*
 * Copies selected string fields from a notification payload map into a Bundle, lets the caller add
 * more, and attaches the bundle to the intent under notification.data.
 */
package notifications;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationIntentKt {
    public void putNotificationData(Map map, Intent intent, NotificationEventType notificationEventType, Function1 addExtras) {
        Bundle bundle = new Bundle();
        bundle.putString("action", notificationEventType.name());
        // The url entry is stored as referralDestinationFull, and commEvent is written under both
        // notificationType and commEvent; a missing key stores null.
        bundle.putString("referralDestinationFull", (String) map.get("url"));
        bundle.putString("commMessageId", (String) map.get("commMessageId"));
        bundle.putString("commSource", (String) map.get("commSource"));
        bundle.putString("notificationType", (String) map.get("commEvent"));
        bundle.putString("pushHandler", (String) map.get("pushHandler"));
        bundle.putString("commRequestId", (String) map.get("commRequestId"));
        bundle.putString("commShard", (String) map.get("commShard"));
        bundle.putString("commEvent", (String) map.get("commEvent"));
        // addExtras runs after the fixed keys, so it can overwrite any of them.
        if (addExtras != null) {
            addExtras.invoke(bundle);
        }
        Unit unit = Unit.INSTANCE;
        intent.putExtra("notification.data", bundle);
    }
}
