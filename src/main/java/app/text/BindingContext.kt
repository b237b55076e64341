package app.text

/**
 * What a content delegate hands its bind callbacks along with the scope, the view binding and the
 * module: the context of one bind pass, the last argument of
 * `(BindingScope, ViewBinding, Module, BindingContext) -> Unit`.
 */
class BindingContext
