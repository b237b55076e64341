/*
 * Describes a rule satisfaction by its toString text. The shared instance serves as the
 * joinToString transform for log lines.
 */
package app.rules3

import app.rules2.QueueItem
import app.rules2.RuleSatisfaction

internal class RuleItemDescriber : (RuleSatisfaction<QueueItem>) -> CharSequence {
	override fun invoke(satisfaction: RuleSatisfaction<QueueItem>): CharSequence =
		satisfaction.toString()

	companion object {
		val instance = RuleItemDescriber()
	}
}
