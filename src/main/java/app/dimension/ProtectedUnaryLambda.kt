/*
 * An abstract base for function objects that map one nullable value to another.
 */
package app.dimension

internal abstract class ProtectedUnaryLambda: (Any?) -> Any?
