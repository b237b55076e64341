/*
 * Inflates the password form binding with the given inflater and optional parent, exposed as a
 * reusable function object.
 */
package app.auth.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding4.PasswordFormBinding

object CreateAccountViewFactory : (LayoutInflater, ViewGroup?) -> PasswordFormBinding by {
        inflater: LayoutInflater, viewGroup: ViewGroup? ->
    PasswordFormBinding.inflate(inflater, viewGroup)
}
