package profile

import account.graphql.AccountApi
import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import app.result.ApiError
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdatePassword
import com.miroro.glass.seller.account.ui.info.model.UpdatePasswordResponse
import com.miroro.glass.seller.account.ui.info.model.UpdatedPassword
import com.miroro.glass.seller.account.usecase.SellerPasswordUpdateFailure
import logging.LogTagged
import logging.Logger2
import seller.contracts.SellerAppService

/**
 * Changes the seller's password from [currentPassword] to [newPassword] through the account
 * service's updatePassword mutation, as UpdateProfileUseCase changes the profile.
 */
class ProfileDetailsRequestUseCase(
    private val currentPassword: String,
    private val newPassword: String,
    payload: LinkedHashMap<String, Any?>
) : GraphQlRequest<Operation.Data, UpdatePasswordResponse>(payload), LogTagged {

    private val repository: AccountApi = ApiRegistry.requireApi(SellerAppService::class.java).getAccountRepository()

    private val logger = Logger2("ProfileDetailsRequestUseCase")
    override val TAG: String
        get() = logger.TAG

    override fun buildServiceName(): String = UpdatePassword.OPERATION_NAME

    override suspend fun fetchResponse(): ApolloResponse<Operation.Data> {
        val response = repository.updatePassword(currentPassword, newPassword)
        return response as ApolloResponse<Operation.Data>
    }

    override fun mapData(data: Operation.Data): UpdatePasswordResponse =
        UpdatePasswordResponse(UpdatedPassword((data as UpdatePassword.Data).update_myProfile_password?.status))

    // A response without a status did not confirm the change.
    override fun toFailure(response: UpdatePasswordResponse): ApiError? =
        if (response.updatePassword.status == null) SellerPasswordUpdateFailure else null
}
