package app.seller.util;

import android.net.Uri;

import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

public final class VersionedUriBuilder {
    /**
     * Parses str and adds a "version" query parameter, whose value is the device name.
     */
    public static final Uri buildVersionedUri(String str) {
        String version = ((PlatformInfo) ApiRegistry.getPlatformApi(PlatformInfo.class)).getDeviceName();
        Cs.v_2.a_2 builder = new Cs.v_2.a_2();
        builder.e(null, str);
        Cs.v_2.a_2 versionedBuilder = builder.b().f();
        versionedBuilder.a("version", version);
        return Uri.parse(versionedBuilder.b().i);
    }
}
