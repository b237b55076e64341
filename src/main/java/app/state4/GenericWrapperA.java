/*
 * Empty final generic class with one type parameter and no members.
 */
package app.state4;

public final class GenericWrapperA<T> {
}
