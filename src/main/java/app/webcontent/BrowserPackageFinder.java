/*
 * Lists installed packages that can open web content: queryBrowserPackages asks the package
 * manager for activities that take a browsable http VIEW intent, and queryCustomTabsPackages asks
 * for services that handle the Custom Tabs action. Both choose the flag form by SDK level and
 * return a new list of package names.
 */
package app.webcontent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class BrowserPackageFinder {
    public static ArrayList<String> queryBrowserPackages(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        // Only the scheme is filled in, so the intent data carries no host or path.
        intent.setData(Uri.fromParts("http", "", null));
        // ResolveInfoFlags exists only from API 33, so older releases pass the same 131072 value
        // as a plain int.
        List<ResolveInfo> queryIntentActivities = Build.VERSION.SDK_INT < 33 ? context.getPackageManager().queryIntentActivities(intent, 131072) : context.getPackageManager().queryIntentActivities(intent, ResolveFlags.defaultResolveFlags());
        ArrayList<String> arrayList = new ArrayList<>();
        for (ResolveInfo resolveInfo : queryIntentActivities) {
            String str = resolveInfo.activityInfo.packageName;
            // Entries with a null or empty package name are dropped; duplicate names are kept.
            if (str != null && str.length() != 0) {
                arrayList.add(resolveInfo.activityInfo.packageName);
            }
        }
        return arrayList;
    }

    public static ArrayList<String> queryCustomTabsPackages(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.support.customtabs.action.CustomTabsService");
        List<ResolveInfo> queryIntentServices = Build.VERSION.SDK_INT < 33 ? context.getPackageManager().queryIntentServices(intent, 0) : context.getPackageManager().queryIntentServices(intent, ResolveFlags.defaultResolveFlags());
        ArrayList<String> arrayList = new ArrayList<>();
        for (ResolveInfo resolveInfo : queryIntentServices) {
            // Each step of the service, application info and package name chain is null-checked,
            // and any null skips only that entry.
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (serviceInfo != null) {
                ApplicationInfo applicationInfo = serviceInfo.applicationInfo;
                if (applicationInfo != null) {
                    String packageName = applicationInfo.packageName;
                    if (packageName != null) {
                        arrayList.add(packageName);
                    }
                }
            }
        }
        return arrayList;
    }
}
