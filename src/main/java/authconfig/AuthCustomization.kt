package authconfig

import androidx.annotation.StringRes

/**
 * The host app's texts and header art for the create-account screen. A null header value keeps
 * the screen's own default.
 */
interface AuthCustomization {
    fun title(): String?

    fun headerIcon(): Int?

    fun headerIconTint(): Int?

    /** Width and height of the header icon. */
    fun headerIconSize(): Pair<Int, Int>?

    fun headerIconTopMargin(): Int?

    fun headerIconBottomMargin(): Int?

    fun firstNameLabel(): String

    /** The last name's label; with a second last name field it names the first of the two. */
    fun lastNameLabel(hasSecondLastName: Boolean): String

    fun secondLastNameLabel(): String

    fun emailLabel(): String

    fun passwordLabel(): String

    fun privacyPolicyTitle(): String

    /** The terms text, with the termsOfUseTitle and privacyPolicyTitle arguments. */
    @StringRes
    fun termsText(): Int

    /** The phone flow's terms text, which adds the mobileTerms argument. */
    @StringRes
    fun mobileTermsText(): Int

    @StringRes
    fun createAccountButtonText(): Int
}
