/*
 * Singleton no-argument function that builds SupportConfig(0) on every call.
 */
package app.auth.factory

object DefaultFactoryLambda : Function0<Any> by {
    SupportConfig(0)
}
