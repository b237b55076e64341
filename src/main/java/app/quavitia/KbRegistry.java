package app.quavitia;

import android.content.Context;
import android.util.Log;

import app.version.AppVersion2;

import com.talbemex.dms.internal.SdkInitProvider;

import org.json.JSONException;

/**
 * A parsed camera settings knowledge base that the SDK accepts, as held by KbCache.
 */
public final class KbRegistry {

    /** Oldest knowledge base version the SDK reads; older documents are rejected. */
    public static final AppVersion2 supportedVersion = new AppVersion2("1.0.0.0");

    /** Version of the app the SDK runs in (blank when it can't be read). */
    public static final AppVersion2 appVersion = readAppVersion();

    public final KbDocument document;

    public KbRegistry(KbDocument document) {
        this.document = document;
    }

    /**
     * Parses KB text; returns null when it is not JSON or the document is not supported.
     */
    public static KbRegistry parse(String json) {
        KbDocument document;
        try {
            document = new KbParser().parse(json);
        } catch (JSONException e) {
            Log.e("KBFile", "CameraSettings JSON syntax error: " + e.getMessage());
            return null;
        }
        return isSupported(document) ? new KbRegistry(document) : null;
    }

    /**
     * An Android document with a version at or above {@link #supportedVersion}; null is not.
     */
    public static boolean isSupported(KbDocument document) {
        if (document == null || !"Android".equalsIgnoreCase(document.platform)) {
            return false;
        }
        AppVersion2 version = new AppVersion2(document.kbVersion);
        if (version.isBlank()) {
            return false;
        }
        try {
            return version.compareTo(supportedVersion) >= 0;
        } catch (NumberFormatException e) {
            // A version such as "1..2" can't be compared.
            return false;
        }
    }

    private static AppVersion2 readAppVersion() {
        String versionName = null;
        try {
            Context context = SdkInitProvider.instance.context;
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e("KBFile", "app version not readable", e);
        }
        return new AppVersion2(versionName);
    }
}
