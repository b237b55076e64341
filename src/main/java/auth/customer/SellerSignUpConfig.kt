package auth.customer

import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import signupconfig.SignUpFeatureConfig
import signupconfig.SignUpTextConfig

/**
 * The seller app's sign-up form settings (CreateAccountFragmentV2): the form keeps its own title
 * and identifier art, shows the phone field on a phone sign-up, and no footer or support message.
 * The field labels are the form's own strings.
 */
class SellerSignUpConfig : SignUpFeatureConfig, SignUpTextConfig {
    override fun hideEmailField(): Boolean = false

    override fun showIdentifierFooter(): Boolean = false

    override fun showPhoneSupportMessage(): Boolean = false

    override fun useConfiguredLabels(): Boolean = false

    override fun showPhoneField(): Boolean = true

    override fun rememberMeByDefault(): Boolean = false

    override fun identifierTitle(): String? = null

    override fun identifierIconRes(): Int? = null

    override fun identifierIconTintAttr(): Int? = null

    override fun identifierIconSize(): Pair<Int, Int>? = null

    override fun identifierIconMargin(): Int? = null

    override fun identifierIconPadding(): Int? = null

    override fun firstFieldLabel(): String = StringsHelper.getString(R.string.auth_first_name)

    override fun secondFieldLabel(): String = StringsHelper.getString(R.string.auth_last_name)

    override fun thirdFieldLabel(): String = StringsHelper.getString(R.string.auth_second_last_name)

    override fun emailFieldLabel(): String = StringsHelper.getString(R.string.email_label)
}
