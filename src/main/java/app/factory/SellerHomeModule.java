/*
 * Empty implementation of SellerHomeModuleApi with no state or behaviour.
 */
package app.factory;

public final class SellerHomeModule implements SellerHomeModuleApi {
}
