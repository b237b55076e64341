/*
 * A concrete IdentityStateCollector that declares no members of its own.
 */
package app.defaults4;

public final class DefaultImplementation implements IdentityStateCollector {
}
