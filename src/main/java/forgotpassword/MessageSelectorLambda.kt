/*
 * Maps a password rule to its title text, which UpdateRulesLambda uses when joining unmet rules.
 */
package forgotpassword

import auth.mapper.PasswordRulesEntry

internal object MessageSelectorLambda : (PasswordRulesEntry) -> String {
    override fun invoke(rule: PasswordRulesEntry): String {
        return rule.titleString
    }
}
