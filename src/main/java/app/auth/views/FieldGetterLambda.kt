/*
 * Returns the titleString of a PasswordRulesEntry; other input types throw.
 */
package app.auth.views

import auth.mapper.PasswordRulesEntry

internal object FieldGetterLambda : Function1<Any, Any?> {
    override fun invoke(entry: Any): Any? = (entry as PasswordRulesEntry).titleString
}
