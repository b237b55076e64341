/*
 * Final class in the seller events package that declares no members.
 */
package seller.events2;

public final class SellerEventConstants {
}
