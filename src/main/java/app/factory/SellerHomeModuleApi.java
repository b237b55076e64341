package app.factory;

/**
 * Marker type of the seller home module; it declares no members of its own.
 */
public interface SellerHomeModuleApi {
}
