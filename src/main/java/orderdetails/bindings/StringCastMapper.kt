/*
 * Casts each input to String. Any input that is not a String makes the cast throw.
 */
package orderdetails.bindings

class StringCastMapper : (Any?) -> String {
    override fun invoke(input: Any?): String = input as String
}
