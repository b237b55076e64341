/*
 * Marker interface with no members; RecyclerViewPoolMap implements it.
 */
package app.recycler2;

public interface RecyclerMarker {
}
