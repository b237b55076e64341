/*
 * Singleton holding themed-drawable metadata for the seller integration: three Kotlin property
 * descriptors and a ThemedDrawableProvider. All of them are created once, in the static
 * initializer, when the class loads.
 */
package app.seller.integration;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

import app.context.ThemedDrawableProvider;

public final class SellerIntegrationResources {
    public static final ThemedDrawableProvider CONFIG;
    public static final SellerIntegrationResources INSTANCE = new SellerIntegrationResources();
    public static final KProperty<Object>[] PROPERTIES;

    static {
        // Each descriptor names a getter that returns ThemedDrawable, with its JVM signature
        // string alongside. Array indexes 0 to 2 follow the order of the names below.
        KProperty<Object>[] properties = new KProperty[3];
        properties[0] = ScheduledExecutorProvider.createProperty(SellerIntegrationResources.class, "sellerIntegrationIconBottomNavItemIndicator", "getSellerIntegrationIconBottomNavItemIndicator()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0);
        properties[1] = ScheduledExecutorProvider.createProperty(SellerIntegrationResources.class, "sellerIntegrationSplashBackground", "getSellerIntegrationSplashBackground()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0);
        properties[2] = ScheduledExecutorProvider.createProperty(SellerIntegrationResources.class, "sellerIntegrationIconLauncher", "getSellerIntegrationIconLauncher()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0);
        PROPERTIES = properties;
        // CONFIG pairs a theme attribute with a drawable resource id and is built after
        // PROPERTIES, though neither uses the other.
        CONFIG = new ThemedDrawableProvider(R.attr.sellerIntegrationResourcesResource, R.drawable.seller_integration_resources_themed_drawable_provider);
    }
}
