package app.links;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new SellerLinks with its defaults each time the ProviderEntry that SellerLinksProvider registers asks
 * for one.
 */
public final class SellerLinksFactory implements Function0<SellerLinks> {
    public static final SellerLinksFactory INSTANCE = new SellerLinksFactory();

    private SellerLinksFactory() {
    }

    @Override
    public SellerLinks invoke() {
        return new SellerLinks();
    }
}
