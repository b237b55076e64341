/*
 * Maps a password rule entry to its title text for display.
 */
package app.auth.ui2

import auth.mapper.PasswordRulesEntry

object CriteriaFormatter : (PasswordRulesEntry) -> String by { it.titleString }
