/*
 * Decides once, at construction, whether data collection defaults to on, and keeps the result
 * together with the given Publisher. A flag stored in the device-protected preferences file named
 * after prefsSuffix takes precedence. If no flag is stored there, the same key in the app's
 * manifest metadata is used. If neither exists, or the package lookup throws
 * NameNotFoundException, the value stays true.
 */
package app.analytics9;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.events.Publisher;

/**
 * Determines whether Firebase data collection is enabled by default, reading the flag from
 * shared preferences first and from the application's manifest metadata otherwise.
 */
public final class DataCollectionConfig {
    public final Publisher provider;
    public final boolean collectionEnabled;

    public DataCollectionConfig(Context context, String prefsSuffix, Publisher publisher) {
        // Device-protected storage can be read before the user first unlocks the device, so this
        // lookup also works during direct boot.
        Context storageContext = ContextCompat.createDeviceProtectedStorageContext(context);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + prefsSuffix, 0);
        this.provider = publisher;
        boolean enabled = true;
        // contains() separates an explicitly stored false from an absent key, which getBoolean's
        // default value alone could not do.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = storageContext.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it metaData is left null and
                    // the manifest flag would never be read.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
                    BaseBundle bundle;
                    if (!(applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_data_collection_default_enabled"))) {
                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.collectionEnabled = enabled;
    }
}
