/*
 * Reacts only to completed results; a loading state or any other state starts nothing. On both
 * success and failure, retrieval runs in the fragment's view lifecycle scope on the IO dispatcher,
 * so it is cancelled when the view lifecycle is destroyed.
 */
package app.auth.otp2

import app.result.Result2
import app.result.ErrorResult
import app.result.ApiError

import com.miroro.glass.auth.domain.passkey.PasskeyInitData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Launches credential retrieval with the passkey init data, or without it if the request failed.
 */
class PasskeyInitResultHandler(private val component: SignInComponent) : Function1<Result2<*>, Unit> {
    override fun invoke(state: Result2<*>) {
        if (state is ErrorResult<*>) {
            val result = state.result
            // A success may still carry null init data, which is passed to retrieval as is.
            if (result.isSuccess()) {
                val data = result.data as PasskeyInitData?
                component.fragment.viewLifecycleOwner.lifecycleScope.launch(
                    kotlinx.coroutines.Dispatchers.IO,
                    block = { CredentialRetrievalCoroutine(component, data).invoke() },
                )
            } else {
                val err = result.error as ApiError?
                component.fragment.viewLifecycleOwner.lifecycleScope.launch(
                    kotlinx.coroutines.Dispatchers.IO,
                    block = { CredentialRetrievalCoroutine(component, null).invoke() },
                )
            }
        }
    }
}
