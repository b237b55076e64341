/*
 * Declares one method for types that report a name string.
 */
package app.host.lifecycle;

public interface TextProvider {

    String getName();
}
