package auth.customer

import stepup.HeaderConfig

/**
 * The seller app's step-up code screens: no header art, like its code verification screen
 * (SellerOtpScreenResources).
 */
class SellerHeaderConfig : HeaderConfig {
    override fun iconRes(): Int? = null

    override fun iconTintRes(): Int? = null

    override fun iconBackgroundRes(): Int? = null

    override fun styleRes(): Int? = null
}
