/*
 * Supplies a Boolean provider that returns false on every call.
 */
package app.seller.analytics

internal object AlwaysFalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
