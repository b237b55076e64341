package app.providers;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new ReceiptsConfig with its defaults each time the ProviderEntry that SellerCenterConfig registers asks
 * for one.
 */
public final class ReceiptsConfigFactory implements Function0<ReceiptsConfig> {
    public static final ReceiptsConfigFactory INSTANCE = new ReceiptsConfigFactory();

    private ReceiptsConfigFactory() {
    }

    @Override
    public ReceiptsConfig invoke() {
        return new ReceiptsConfig();
    }
}
