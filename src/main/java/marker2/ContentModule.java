/*
 * Empty marker interface that declares no members of its own.
 */
package marker2;

public interface ContentModule {
}
