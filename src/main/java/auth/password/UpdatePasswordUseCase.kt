package auth.password

import app.result.Result2
import auth.mapper.UserIdentity
import com.miroro.glass.auth.service.wire.StepUpResponse
import com.miroro.glass.auth.service.wire.SubmitAnswerRequest
import kotlinx.coroutines.flow.Flow

/**
 * The flow's update-password use case ([execute] sends its reset); [submitAnswer] sends the answers to the step-up's
 * questions for the identity service to check.
 */
interface UpdatePasswordUseCase : UseCaseBuilder<UserIdentity> {
    fun submitAnswer(request: SubmitAnswerRequest): Flow<Result2<StepUpResponse>>
}
