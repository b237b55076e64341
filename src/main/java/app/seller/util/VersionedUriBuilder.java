/*
 * Adds a version query parameter to a URL and returns it as an Android Uri. The parameter's value
 * is PlatformInfo's device name.
 */
package app.seller.util;

import android.net.Uri;

import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

public final class VersionedUriBuilder {
    public static final Uri buildVersionedUri(String str) {
        String version = ApiRegistry.getPlatformApi(PlatformInfo.class).getDeviceName();
        okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();
        builder.parse$okhttp(null, str);
        // The URL is parsed into an HttpUrl and opened again as a builder, so the parameter is
        // added to the normalized form of the URL.
        okhttp3.HttpUrl.Builder versionedBuilder = builder.build().newBuilder();
        // addQueryParameter adds to any existing parameters, so a URL that already has a version
        // parameter ends up with two.
        versionedBuilder.addQueryParameter("version", version);
        return Uri.parse(versionedBuilder.build().toString());
    }
}
