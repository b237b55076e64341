package app.providers;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new AccountGraphQlConfig with its defaults each time the ProviderEntry that SellerCenterConfig registers asks
 * for one.
 */
public final class AccountGraphQlConfigFactory implements Function0<AccountGraphQlConfig> {
    public static final AccountGraphQlConfigFactory INSTANCE = new AccountGraphQlConfigFactory();

    private AccountGraphQlConfigFactory() {
    }

    @Override
    public AccountGraphQlConfig invoke() {
        return new AccountGraphQlConfig();
    }
}
