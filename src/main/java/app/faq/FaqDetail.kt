/*
 * Carries one FAQ entry: question, answer, optional divider color, and whether the answer starts
 * expanded; every property has a default.
 */
package app.faq

data class FaqDetail(
        val question: String? = null,
        val answer: String? = null,
        val dividerLineColor: Int? = null,
        val expandAnswerByDefault: Boolean = false
) {
    override fun toString(): String =
            "WalmartPlusFaq1ViewDetail(question=$question, answer=$answer, dividerLineColor=$dividerLineColor, expandAnswerByDefault=$expandAnswerByDefault)"
}
