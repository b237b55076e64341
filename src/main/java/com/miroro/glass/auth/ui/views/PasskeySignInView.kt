package com.miroro.glass.auth.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miroro.glass.auth.databinding.AuthPasskeySignInViewBinding

/**
 * The "sign in with a passkey" block of the sign-in screens: the screen shows it when passkeys are
 * enabled and sets the click listener of its button.
 */
class PasskeySignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = AuthPasskeySignInViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }
}
