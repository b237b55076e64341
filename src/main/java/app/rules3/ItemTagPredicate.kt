/*
 * Matches a RuleSatisfaction whose source tag equals the given tag; any other argument, including
 * null, fails the cast.
 */
package app.rules3

import app.rules2.RuleSatisfaction
import java.util.function.Predicate

internal class ItemTagPredicate(private val targetTag: String) : Predicate<Any?> {
	override fun test(satisfaction: Any?): Boolean =
		(satisfaction as RuleSatisfaction<*>).source.tag == targetTag
}
