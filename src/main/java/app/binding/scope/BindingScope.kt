package app.binding.scope

/**
 * The scope that a content delegate's bind step runs in: the first argument of the bind callbacks
 * `(BindingScope, ViewBinding, Module, BindingContext) -> Unit` that fill a content module's
 * views once its data has arrived.
 */
interface BindingScope
