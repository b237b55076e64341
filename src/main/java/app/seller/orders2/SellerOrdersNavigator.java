/*
 * Small seller-orders surface exposing a service tag and a PO-number screen entry.
 */
package app.seller.orders2;

import app.startup4.NavigationEntry;

public interface SellerOrdersNavigator {

    String getServiceTag();

    NavigationEntry newPoScreen(String str);

    public final class NavigationFlags {
        public static boolean enabled;
    }
}
