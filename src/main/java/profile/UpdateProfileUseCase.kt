/*
 * Sends a profile update through the account repository and turns the result into an
 * UpdateProfileResponse carrying the returned picture URL and status. fetchResponse issues the
 * update with the two constructor strings, and mapData reads the personalInfo fields. toFailure
 * reports success only when the returned status equals a localized string resource.
 */
package profile

import account.graphql.AccountApi
import app.apollo.query.GraphQlRequest
import app.module3.ApiRegistry
import app.result.ApiError
import app.styledtext.StringsHelper
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.miroro.android.seller.R
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.UpdateProfileGraphql
import com.miroro.glass.seller.account.ui.info.model.UpdateProfile
import com.miroro.glass.seller.account.ui.info.model.UpdateProfileResponse
import com.miroro.glass.seller.account.usecase.SellerUpdateProfileFailure
import logging.LogTagged
import logging.Logger2
import seller.contracts.SellerAppService

class UpdateProfileUseCase(
    private val profilePayload: String,
    private val profileOptions: String,
    payload: LinkedHashMap<String, Any?>) : GraphQlRequest<Operation.Data, UpdateProfileResponse>(payload), LogTagged {

    private val repository: AccountApi = ApiRegistry.requireApi(SellerAppService::class.java).getAccountRepository()

    override fun buildServiceName(): String = "updateProfileGraphql"

    private val logger = Logger2("UpdateProfileUseCase")
    override val TAG: String
        get() = logger.TAG

    override suspend fun fetchResponse(): ApolloResponse<Operation.Data> {
        val response = repository.updateProfile(profilePayload, profileOptions)
        // The repository's response is cast to the generic operation data type that the base class
        // works with.
        return response as ApolloResponse<com.apollographql.apollo3.api.Operation.Data>
    }

    override fun mapData(data: Operation.Data): UpdateProfileResponse {
        // Throws ClassCastException if the data is not UpdateProfileGraphql.Data.
        val profileData = data as UpdateProfileGraphql.Data
        val updateProfile: UpdateProfile = UpdateProfile(
            profileData.update_myProfile_personalInfo?.profilePictureURL,
            profileData.update_myProfile_personalInfo?.status)
        return UpdateProfileResponse(updateProfile)
    }

    override fun toFailure(response: UpdateProfileResponse): ApiError? {
        // A null status, or any status other than the resource text, yields
        // SellerUpdateProfileFailure; a matching status gives no error.
        return when(response.updateProfile.status){
            StringsHelper.getString(R.string.seller_update_notification_status_use_case_text) -> null
            else -> SellerUpdateProfileFailure
        }
    }
}
