package notificationlink;

import android.net.Uri;

import deeplink.DeepLink;

/**
 * Deep link to the seller notifications screen (pattern "seller/notifications").
 */
public final class NotificationsDeepLink extends DeepLink {
    public NotificationsDeepLink(Uri uri) {
        super(uri);
    }
}
