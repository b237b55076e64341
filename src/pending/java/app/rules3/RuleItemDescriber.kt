package app.rules3

import app.rules2.RuleSatisfaction

internal class RuleItemDescriber : (RuleSatisfaction) -> CharSequence {
	override fun invoke(satisfaction: RuleSatisfaction): CharSequence =
		satisfaction.toString()

	companion object {
		// A shared instance, reused for every joinToString call.
		val instance = RuleItemDescriber()
	}
}
