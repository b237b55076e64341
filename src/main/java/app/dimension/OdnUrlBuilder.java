/*
 * Rewrites an image URL so its odnWidth, odnHeight and odnBg query parameters carry the requested
 * size and a white background, using OkHttp's HttpUrl builder.
 */
package app.dimension;

import okhttp3.HttpUrl;

public final class OdnUrlBuilder {
    // Sets the odn size and background query parameters; an unparsable url is returned unchanged.
    public static final String applyOdnParams(int width, int height, String url) {
        // HttpUrl.get throws IllegalArgumentException for strings it cannot parse, leaving
        // urlOrNull null so the input is returned as is.
        HttpUrl urlOrNull = null;
        try {
            urlOrNull = HttpUrl.get(url);
        } catch (IllegalArgumentException unused) {
        }
        if (urlOrNull != null) {
            HttpUrl.Builder newBuilder = urlOrNull.newBuilder();
            // Each parameter is removed before it is added so an existing value is replaced, not
            // duplicated; a query of odnWidth=50 with width 200 ends as odnWidth=200.
            newBuilder.removeAllQueryParameters("odnWidth");
            newBuilder.addQueryParameter("odnWidth", String.valueOf(width));
            newBuilder.removeAllQueryParameters("odnHeight");
            newBuilder.addQueryParameter("odnHeight", String.valueOf(height));
            newBuilder.removeAllQueryParameters("odnBg");
            newBuilder.addQueryParameter("odnBg", "FFFFFF");
            String updatedUrl = newBuilder.build().toString();
            if (updatedUrl != null) {
                url = updatedUrl;
            }
        }
        return url;
    }
}
