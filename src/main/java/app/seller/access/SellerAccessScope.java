/*
 * Named AppScope for seller access, with DEFAULT as the shared instance under the package-style
 * name.
 */
package app.seller.access;

import datastore.AppScope;

public final class SellerAccessScope extends AppScope {
    public static final SellerAccessScope DEFAULT = new SellerAccessScope("com.miroro.glass.seller.access");

    public SellerAccessScope(String name) {
        super(name);
    }
}
