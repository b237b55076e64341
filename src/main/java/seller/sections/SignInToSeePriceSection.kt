/*
 * Describes a sign-in-to-see-price section; when no title is given, it is read from a string
 * resource at construction.
 */
package seller.sections

import app.styledtext.StringsHelper

data class SignInToSeePriceSection(
    val isSignedIn: Boolean = false,
    val title: String = StringsHelper.getString(R.string.seller_sign_in_to_see_price),
    val placement: FlowStep = FlowStep.START,
) : SectionModel {
    override fun isValid() = true
}
