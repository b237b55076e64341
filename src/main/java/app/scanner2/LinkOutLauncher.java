/*
 * Opens a URL through the registered LinkOutApi with a confirmation modal whose title, body and
 * button texts come from string resources.
 */
package app.scanner2;

import android.content.Context;
import android.net.Uri;

import app.module3.ApiRegistry;
import app.styledtext.StringsHelper;

import com.miroro.glass.linkout.api.LinkOutApi;

import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class LinkOutLauncher {
    public static final void openLinkOut(Context context, String str) {
        Uri uri;
        Uri uri2 = Uri.parse(str);
        // A string without a scheme gets https, so the API receives an absolute URI.
        if (uri2.getScheme() == null) {
            Uri.Builder buildUpon = uri2.buildUpon();
            buildUpon.scheme("https");
            uri = buildUpon.build();
        } else {
            uri = uri2;
        }
        String host = uri.getHost();
        // The host comparison is case-sensitive, and a null host counts as not internal.
        boolean isInternalHost = host != null ? StringsKt.equals(host, "shop.example", false) : false;
        LinkOutApi linkOutApi = ApiRegistry.getApi(LinkOutApi.class);
        // When no LinkOutApi is registered, the call does nothing.
        if (linkOutApi != null) {
            String string = StringsHelper.getString(R.string.scanner2_result_row_view_on_walmart_dot_com);
            // The modal body uses the authority of the string as first parsed, before https was
            // added. When that authority is null, the raw string is shown instead.
            String authority = uri2.getAuthority();
            if (authority == null) {
                authority = str;
            }
            String formatted = StringsHelper.getFormatted(R.string.scanner2_linkout_modal_body, TuplesKt.to("url", authority));
            String string2 = StringsHelper.getString(R.string.scanner2_linkout_modal_cta);
            com.miroro.glass.linkout.api.LinkOutApi.LinkOutConfig linkOutConfig = new com.miroro.glass.linkout.api.LinkOutApi.LinkOutConfig(uri, string, formatted, string2, isInternalHost, false);
            linkOutApi.launch(context, linkOutConfig, false);
        }
    }
}
