/*
 * Supplies a new AccountGraphQlConfig built with 0 on every invocation.
 */
package app.providers

object AccountGraphQlConfigProvider : () -> AccountGraphQlConfig {
    override fun invoke() = AccountGraphQlConfig(0)
}
