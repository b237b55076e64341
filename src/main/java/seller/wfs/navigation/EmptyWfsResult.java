package seller.wfs.navigation;

/**
 * A WfsMarker with no state, usable as an empty result.
 */
public final class EmptyWfsResult implements WfsMarker {
}
