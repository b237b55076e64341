package app.providers;

import registration.AccountEndpoint;

/**
 * Account GraphQL endpoint; every instance reports the same fixed URL.
 */
public final class AccountGraphQlConfig implements AccountEndpoint {
    public final String accountUrl;

    public AccountGraphQlConfig() {
        this(0);
    }

    // The argument is ignored; the URL is always the same.
    public AccountGraphQlConfig(int defaults) {
        accountUrl = "https://www.shop.example/orchestra/account/graphql";
    }

    @Override
    public final String getUrl() {
        return accountUrl;
    }
}
