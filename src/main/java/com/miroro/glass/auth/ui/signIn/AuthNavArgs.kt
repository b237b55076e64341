package com.miroro.glass.auth.ui.signIn

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The login screen's own navigation arguments: [entryPoint] names where the sign-in was entered
 * from and is handed on to the forgot-password flow. Absent, it is null.
 */
data class AuthNavArgs(
    val entryPoint: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("entryPoint", entryPoint)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthNavArgs =
            AuthNavArgs(if (bundle.containsKey("entryPoint")) bundle.getString("entryPoint") else null)
    }
}
