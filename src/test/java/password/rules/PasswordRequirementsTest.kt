package password.rules

import auth.mapper.RuleStatus
import auth.mapper.RuleStatus.MET
import auth.mapper.RuleStatus.NONE
import auth.mapper.RuleStatus.NOT_MET
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rows under a new-password field: one per rule of the new-password validator, met at once,
 * unmet only after a submit.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordRequirementsTest {
    private val rules = AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD).rules

    private fun statuses(password: String, submitted: Boolean): List<RuleStatus> =
        RequirementsBuilder.buildRequirements(rules, password, submitted).map { it.meetsStatus }

    @Test
    fun eachRuleGetsARowWhoseStatusFollowsThePasswordAndTheSubmit() {
        val titles = RequirementsBuilder.buildRequirements(rules, "", false).map { it.titleString }
        assertEquals(listOf("8 or more characters", "At least 1 uppercase letter", "At least 1 number", "At least 1 symbol"), titles)
        assertEquals(listOf(NONE, NONE, NONE, NONE), statuses("abc", false))
        assertEquals(listOf(NOT_MET, NOT_MET, NOT_MET, NOT_MET), statuses("abc", true))
        assertEquals(listOf(MET, NOT_MET, MET, NOT_MET), statuses("abcdefg1", true))
        assertEquals(listOf(MET, MET, MET, MET), statuses("Abcdefg1!", false))
    }
}
