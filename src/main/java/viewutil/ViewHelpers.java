/*
 * An empty final class that declares no fields or methods.
 */
package viewutil;

public final class ViewHelpers {
}
