package app.rules2

/**
 * Splits the source's rules into SuspendingRule instances and the rest, tracking one nullable
 * result per rule in matching order.
 */
class RuleSatisfaction<T : QueueItem>(val source: T) {
    val persistentRules = source.rules.filterIsInstance<SuspendingRule<*>>()
    /**
     * List subtraction removes every element equal to a persistent rule, so duplicates of a
     * suspending rule never land here.
     */
    val nonPersistentRules = source.rules - persistentRules

    // Entries stay null until a rule has been evaluated.
    val persistentResults = arrayOfNulls<Boolean>(persistentRules.size)
    val nonPersistentResults = arrayOfNulls<Boolean>(nonPersistentRules.size)
    /**
     * An unevaluated rule leaves null, which fails this check, so an all-null array reports
     * unsatisfied unless the array is empty.
     */
    fun arePersistentRulesSatisfied(): Boolean = persistentResults.all { it == true }
    fun areAllRulesSatisfied(): Boolean = arePersistentRulesSatisfied() && nonPersistentResults.all { it == true }
    /**
     * Only explicit false results are tagged; rules not yet evaluated (null) are left out, and
     * non-persistent tags come first.
     */
    fun getUnsatisfiedTags(): List<String> =
        nonPersistentResults.mapIndexed { index, isSatisfied ->
            if (isSatisfied == false) nonPersistentRules[index].TAG else null
        }.filterNotNull() +
                persistentResults.mapIndexed { index, isSatisfied ->
                    if (isSatisfied == false) persistentRules[index].TAG else null
                }.filterNotNull()

    /**
     * Each rule maps to its persistent or non-persistent entry; indexOf finds the first equal rule, so duplicates
     * all show the first slot's result.
     */
    override fun toString(): String {
        val status =
            source.rules.map { rule ->
                val nonPersistentResult =
                    nonPersistentRules.indexOf(rule).let {
                        if (it == -1) {
                            null
                        } else {
                            "${rule.TAG}: ${nonPersistentResults[it]}"
                        }
                    }
                val persistentResult =
                    persistentRules.indexOf(rule).let {
                        if (it == -1) {
                            null
                        } else {
                            "${rule.TAG}: persistent(${persistentResults[it]})"
                        }
                    }
                // A rule is either persistent or non-persistent, so whichever string was built is used.
                persistentResult ?: nonPersistentResult
            }
        return "$source, satisfied rules $status"
    }
}
