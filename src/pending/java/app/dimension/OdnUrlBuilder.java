package app.dimension;

import http.Url;

public final class OdnUrlBuilder {
    // Sets the odn size and background query parameters; an unparsable url is returned unchanged.
    public static final String applyOdnParams(int width, int height, String url) {
        Url urlOrNull = null;
        try {
            Url.Builder builder = new Url.Builder();
            // Parsing throws IllegalArgumentException for input it cannot read; that leaves
            // urlOrNull null and the input url is returned.
            builder.parse((Url) null, url);
            urlOrNull = builder.build();
        } catch (IllegalArgumentException unused) {
        }
        if (urlOrNull != null) {
            Url.Builder newBuilder = urlOrNull.newBuilder();
            newBuilder.removeAllQueryParameters("odnWidth");
            newBuilder.addQueryParameter("odnWidth", String.valueOf(width));
            newBuilder.removeAllQueryParameters("odnHeight");
            newBuilder.addQueryParameter("odnHeight", String.valueOf(height));
            newBuilder.removeAllQueryParameters("odnBg");
            // The background value is fixed and does not depend on the arguments.
            newBuilder.addQueryParameter("odnBg", "FFFFFF");
            String updatedUrl = newBuilder.build().url;
            // Only a non-null rebuilt url replaces the input, so the method never returns null for
            // a non-null url.
            if (updatedUrl != null) {
                url = updatedUrl;
            }
        }
        return url;
    }
}
