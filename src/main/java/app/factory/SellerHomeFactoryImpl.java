/*
 * Implements SellerHomeFactory by passing arguments straight to the event and transformer
 * constructors, with no checks or caching. Only client creation does extra work: it uses the
 * ModelItem registered in ApiRegistry, or builds a new one by reflection when the lookup returns
 * null.
 */
package app.factory;

import app.cache3.CachePolicy;
import app.module3.ApiRegistry;
import app.registry.Identifiable;
import app.seller.home.CallBackCardsEvent;
import app.seller.home.SellerHomePageInitiateTransformer;
import app.seller.home.StringMapEvent;
import app.ui.model.ModelItem;
import seller.home.HomePageApiClient;

import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards;
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType;

import java.util.LinkedHashMap;

public final class SellerHomeFactoryImpl implements SellerHomeFactory {

    @Override
    public final SellerHomePageInitiateTransformer createMapEvent(LinkedHashMap hashCode, CachePolicy properties) {
        return new SellerHomePageInitiateTransformer(hashCode, properties);
    }

    @Override
    public final CallBackCardsEvent createCallBackCardsEvent(CallBackCards callBackCards, ProviderType TYPE, LinkedHashMap variables, CachePolicy cachePolicy) {
        return new CallBackCardsEvent(callBackCards, TYPE, variables, cachePolicy);
    }

    @Override
    public final StringMapEvent createStringMapEvent(LinkedHashMap variables, String Id, CachePolicy cachePolicy) {
        return new StringMapEvent(variables, Id, cachePolicy);
    }

    @Override
    public final HomePageApiClient createSellerHomeWrapper() {
        try {
            // A null result falls back to creating a ModelItem with its no-argument constructor.
            Identifiable modelItemWrapper = ApiRegistry.getApi(ModelItem.class);
            if (modelItemWrapper == null) {
                // newInstance throws checked InstantiationException or IllegalAccessException when
                // ModelItem has no accessible no-argument constructor; the catch below handles
                // those.
                modelItemWrapper = (Identifiable) ModelItem.class.newInstance();
            }
            return new HomePageApiClient((ModelItem) modelItemWrapper);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as the original throwable without wrapping;
            // this throw is never reached, because rethrowUnchecked throws itself.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows the checked exceptions of newInstance without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
