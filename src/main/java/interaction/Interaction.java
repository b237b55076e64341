package interaction;

/**
 * Marker interface with no members; composites implement it beside their content interfaces.
 */
public interface Interaction {
}
