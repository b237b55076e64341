/*
 * Pairs a password rule's display title with its RuleStatus result.
 */
package auth.mapper

data class PasswordRulesEntry(val meetsStatus: RuleStatus, val titleString: String)
