/*
 * Picks one of three bodies by kind. Kind 0 returns whether a NavController keeps no saved back
 * stack for a destination's id. Kind 1 applies password rule results to EditPasswordBaseFragment,
 * updating its rule list, its accessibility description and its passwordRulesMet flag. Any other
 * kind builds the TAB_3 route on a RouteFactory and pops it to filters taken from a FilterState.
 */
package app.navigation10

import accessibility.toAppliedFilters
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation6.HomeTab
import app.navigation6.RouteFactory
import app.orders.filters.FilterState
import app.styledtext.StringsHelper
import bottomnav.NavigationStackBuilder
import click.RuleItemMapper
import com.miroro.android.seller.R
import com.miroro.glass.seller.account.ui.editpassword.EditPasswordBaseFragment
import rules.RuleItem
import auth.mapper.RuleStatus

// Several small lambdas share this class; kind picks the body that runs.
public data class MultiActionLambda(val target: Any, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val destination = obj as NavDestination
                val notPopped = (target as NavController).savedBackStackMap.containsKey(destination.id)
                // notPopped is true when the id has a saved back stack; the lambda returns its
                // negation.
                return !notPopped
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val rules = obj as List<RuleItem>
                val fragment = target as EditPasswordBaseFragment
                fragment.ruleAdapter?.submitList(rules)
                val unmetRules = ArrayList<RuleItem>()
                for (rule in rules) {
                    val status = rule.status
                    // Only NOT_MET and NONE count as unmet, so a rule still in NONE keeps
                    // passwordRulesMet false.
                    if (status != RuleStatus.NOT_MET && status != RuleStatus.NONE) {
                        continue
                    }
                    unmetRules.add(rule)
                }
                val criteria = unmetRules.joinToString(transform = RuleItemMapper)
                // An empty joined string means no rule was unmet. That also holds for an empty
                // rule list, which therefore sets passwordRulesMet to true.
                if (criteria.length == 0) {
                    val binding = fragment.binding
                    val description = StringsHelper.getString(R.string.multi_action_description)
                    binding.newPassword.setAccessibilityDescForAllRulesMet(description)
                    fragment.passwordRulesMet = true
                } else {
                    val binding = fragment.binding
                    val description = StringsHelper.getFormatted(R.string.multi_action_description_2, "criteria" to criteria)
                    binding.newPassword.setAccessibilityDescForRules(description)
                    fragment.passwordRulesMet = false
                }
                return Unit
            }

            else -> {
                val tabBuilder = obj as RouteFactory
                tabBuilder.buildRoute(HomeTab.TAB_3)
                val filters = (target as FilterState).toAppliedFilters()
                (tabBuilder as NavigationStackBuilder).popTo(filters, true)
                return Unit
            }
        }
    }
}
