package binding;

/**
 * Marker interface for service registrars; it declares no members.
 */
public interface ServiceBinding {
}
