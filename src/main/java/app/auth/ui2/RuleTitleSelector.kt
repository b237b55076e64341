package app.auth.ui2

import auth.mapper.PasswordRulesEntry

// Maps a password rule entry to its title.
object RuleTitleSelector : (PasswordRulesEntry) -> Any? {
    /**
     * Returns the entry's title string, which may be null.
     */
    override fun invoke(entry: PasswordRulesEntry): Any? {
        return entry.titleString
    }
}
