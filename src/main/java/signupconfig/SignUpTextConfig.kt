package signupconfig

/**
 * The host app's texts and identifier-card art for the sign-up form (CreateAccountFragmentV2).
 * A null value keeps the form's own default.
 */
interface SignUpTextConfig {
    fun identifierTitle(): String?

    fun identifierIconRes(): Int?

    fun identifierIconTintAttr(): Int?

    /** Width and height of the identifier icon. */
    fun identifierIconSize(): Pair<Int, Int>?

    fun identifierIconMargin(): Int?

    fun identifierIconPadding(): Int?

    fun firstFieldLabel(): String

    fun secondFieldLabel(): String

    fun thirdFieldLabel(): String

    fun emailFieldLabel(): String
}
