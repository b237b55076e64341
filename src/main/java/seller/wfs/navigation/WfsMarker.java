package seller.wfs.navigation;

/**
 * Marker interface with no members; EmptyWfsResult implements it.
 */
public interface WfsMarker {
}
