/*
 * Platform API for app navigation: it attaches fragments, wires a bottom navigation view to an
 * ordered map of home tabs and their configs, and lets callers configure route building through a
 * RouteFactory block. It also navigates to a home tab with an optional deep link. Implementations
 * supply every method except launchApp, which is defined here. NavigatorDefaults supplies default
 * arguments for navigateTo.
 */
package app.navigation6;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.module3.PlatformApi;
import app.navigation3.TabSelectionListener;
import deeplink.DeepLink;

public interface Navigator extends PlatformApi  {
    void attachFragment(Fragment fragment);
    void setupBottomNav(FragmentActivity activity,
                           BottomNavigationView view,
                           LinkedHashMap<HomeTab, kotlin.Pair<Integer, TabConfig>> tabs,
                           HomeTab homeTab,
                           TabSelectionListener listener);

    void configure(Context context, Function1<? super RouteFactory, Unit> block);

    void navigateTo(Context context,
                    HomeTab homeTab,
                    DeepLink deepLink);

    /**
     * Starts the app afresh from its launcher activity in a new task, as after a restart.
     */
    default void launchApp(Context context) {
        // The package manager returns null when the package has no launch intent; in that case
        // nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the activity, and together with
            // CLEAR_TASK it drops the activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

   final class NavigatorDefaults {
       // Bit 4 of the mask means the deep link argument was left out.
       public static void navigateToDefault(Navigator navigator, Context context, DeepLink deepLink, int mask) {
           // The home tab is always null here, so only the deep link depends on the mask.
           HomeTab homeTab = null;
           // Worked case: mask 5 gives 5 & 4 = 4, so null is passed as the deep link; mask 3 gives
           // 3 & 4 = 0, so the given deep link is passed on.
           navigator.navigateTo(context, homeTab, (mask & 4) != 0 ? null : deepLink);
       }
   }
}
