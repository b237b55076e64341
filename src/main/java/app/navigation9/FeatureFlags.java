package app.navigation9;

/**
 * Feature switch of the department list's tooltip, looked up through the API registry on each bind.
 */
public interface FeatureFlags {
    /**
     * Whether the first department shows its tooltip.
     */
    boolean isEnabled();
}
