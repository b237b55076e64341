/*
 * Platform API for notification UI: it sets a badge count, shows a permission rationale for a home
 * tab, and converts between HomeTab values and string keys.
 */
package app.notifications.presenter;

import androidx.fragment.app.FragmentActivity;

import app.module3.PlatformApi;
import app.navigation6.HomeTab;
import app.navigation6.NavigationId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NotificationsPresenter extends PlatformApi {
    void setBadgeCount(int count);

    void showPermissionRationale(FragmentActivity fragmentActivity, HomeTab homeTab, Function1<? super NavigationId, Unit> scrollEndCallback);

    String keyForType(HomeTab homeTab);

    HomeTab typeForKey(String key);
}
