/*
 * Platform API that handles a DeepLink for an Activity, returning a boolean, and opens a URL
 * string or Uri.
 */
package links;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import deeplink.DeepLink;

import app.module3.PlatformApi;

public interface UrlOpener extends PlatformApi {
    boolean handleIntent(Activity activity, DeepLink deepLink);

    void openUrl(Context context, String url, boolean sendExternalIntent);

    void openUri(Context context, Uri uri, boolean sendExternalIntent);
}
