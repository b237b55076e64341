package auth.password

import app.result.Result2
import auth.mapper.UserIdentity
import com.miroro.glass.auth.service.wire.GetQuestionsResponse
import com.miroro.glass.auth.service.wire.SessionStateRequest
import kotlinx.coroutines.flow.Flow

/**
 * The flow's create-account use case ([execute] sends its sign-up); [loadSessionState] asks the identity service for
 * the step-up's questions for the customer that the request describes.
 */
interface CreateAccountUseCase : UseCaseBuilder<UserIdentity> {
    fun loadSessionState(request: SessionStateRequest): Flow<Result2<GetQuestionsResponse>>
}
