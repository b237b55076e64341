/*
 * Accepts two strings and does nothing; it can fill any (String, String) callback.
 */
package orderdetails.bindings

internal val StringPairNoOp: (String, String) -> Unit = { _, _ -> }
