/*
 * Holds four theme-aware drawable providers and an array of Kotlin property descriptors, all built
 * once when the JVM initializes the class. The single static block runs in a fixed order: first
 * the descriptor array, then the singleton instance, then the four providers. The class has no
 * methods, so callers only read its public static fields.
 */
package app.icons.seller;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class MideLorIcons {
    public static final KProperty<Object>[] properties;
    public static final MideLorIcons instance;
    public static final ThemedDrawableProvider mideLorIconDomestic;
    public static final ThemedDrawableProvider mideLorIconInternational;
    public static final ThemedDrawableProvider mideLorIconShipmentShip;
    public static final ThemedDrawableProvider mideLorIconShipmentTruck;

    static {
        // Each descriptor is built from this class, a property name, a JVM getter descriptor and
        // 0. Each getter takes no arguments and returns a ThemedDrawable. Entries keep the listed
        // order.
        properties = new KProperty[] {
            ScheduledExecutorProvider.createProperty(MideLorIcons.class, "mideLorIconInternationalNo", "getMideLorIconInternationalNo()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(MideLorIcons.class, "mideLorIconDomesticNo", "getMideLorIconDomesticNo()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(MideLorIcons.class, "mideLorIconShipmentTruck", "getMideLorIconShipmentTruck()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(MideLorIcons.class, "mideLorIconShipmentShip", "getMideLorIconShipmentShip()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
        };

        // This runs before the providers are assigned, so all four provider fields are still null
        // while the implicit constructor runs. That constructor reads none of them.
        instance = new MideLorIcons();

        // Each provider pairs a theme attribute id with a fallback drawable id.
        mideLorIconInternational = new ThemedDrawableProvider(R.attr.mideLorIconsMideLorIconInternational, R.drawable.mide_lor_icons_mide_lor_icon_international);
        mideLorIconDomestic = new ThemedDrawableProvider(R.attr.mideLorIconsMideLorIconDomestic, R.drawable.mide_lor_icons_mide_lor_icon_domestic);
        mideLorIconShipmentTruck = new ThemedDrawableProvider(R.attr.mideLorIconsMideLorIconShipmentTruck, R.drawable.mide_lor_icons_mide_lor_icon_shipment_truck);
        mideLorIconShipmentShip = new ThemedDrawableProvider(R.attr.mideLorIconsMideLorIconShipmentShip, R.drawable.mide_lor_icons_mide_lor_icon_shipment_ship);
    }    
}
