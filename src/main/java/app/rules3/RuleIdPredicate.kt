/*
 * Matches a RuleSatisfaction whose source id equals the given id; any other argument, including
 * null, fails the cast.
 */
package app.rules3

import app.rules2.RuleSatisfaction
import java.util.function.Predicate

internal class RuleIdPredicate(private val targetId: String) : Predicate<Any?> {
	override fun test(satisfaction: Any?): Boolean =
		(satisfaction as RuleSatisfaction<*>).source.id == targetId
}
