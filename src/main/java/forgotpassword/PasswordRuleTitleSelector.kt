/*
 * A function object that returns a password rule entry's titleString.
 */
package forgotpassword

import auth.mapper.PasswordRulesEntry

object PasswordRuleTitleSelector : (PasswordRulesEntry) -> String {
  @Override
  override fun invoke(pr: PasswordRulesEntry): String = pr.titleString
}
