package app.password

import app.module3.ApiRegistry
import app.result.ApiResult
import app.styledtext.StringsHelper
import com.miroro.glass.auth.R
import seller.contracts.SellerAppService
import seller.password.update.SellerPasswordUpdateResult

/**
 * Sends the password change from [currentPassword] to [newPassword] and posts the outcome to
 * [viewModel]'s state. The screen's observer ends the loading state on success; a failure ends it
 * here, and its message (the server's, or a generic one) picks the field that shows it.
 */
suspend fun updatePassword(currentPassword: String, newPassword: String, viewModel: EditPasswordViewModel) {
    val request = ApiRegistry.get(SellerAppService::class.java).buildRequest(currentPassword, newPassword, linkedMapOf())
    when (val result = request.execute()) {
        is ApiResult.Success -> viewModel.state.postValue(
            SellerPasswordUpdateResult.SellerPasswordUpdateSuccess(result.data.updatePassword.status.orEmpty())
        )
        is ApiResult.Failure -> {
            viewModel.onLoading(false)
            val message = result.error.message?.takeIf { it.isNotBlank() }
                ?: StringsHelper.getString(R.string.auth_generic_error_message)
            viewModel.state.postValue(SellerPasswordUpdateResult.SellerPasswordUpdateFailure(message))
        }
    }
}
