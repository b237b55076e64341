/*
 * Exposes a static field holding a lambda that builds a new NotificationUrlConfig on each call.
 */
package app.auth.factories

object ObjectFactory {
    @JvmField
    val create: () -> NotificationUrlConfig = { NotificationUrlConfig(0) }
}
