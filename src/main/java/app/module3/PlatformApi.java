package app.module3;

/**
 * Marker for an api that a platform module registers and that callers look up with
 * {@link ApiRegistry#getPlatformApi}. Only platform modules may define one; the registry refuses it
 * from a feature module.
 */
public interface PlatformApi {
}
