/*
 * Stateless factory that inflates the login identifier form binding from the given inflater and
 * optional parent.
 */
package app.auth.otp2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.LoginIdFormBinding

object InflateBindingLambda : (LayoutInflater, ViewGroup?) -> LoginIdFormBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) = LoginIdFormBinding.inflate(layoutInflater, viewGroup)
}
